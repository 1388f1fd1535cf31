/*
 * Holds a name, a number and a check flag as package-visible mutable fields that the constructor
 * sets and any caller may change later.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

/**
 * One phone contact row in the contact picker. checked holds the row's check box state.
 */
class ContactEntry {
    String name;
    String number;
    boolean checked;

    ContactEntry(String name, String number, boolean checked) {
        this.name = name;
        this.number = number;
        this.checked = checked;
    }
}
