/*
 * Holds one hand-added contact as stored in the manually table: the database-assigned id, a name
 * and a phone number. The two-argument constructor leaves id at 0 for entries not yet saved.
 */
package crystals.pixels.auto.reply.sms.call.autoreply;

public class ManualContact {
    int id;
    String name;
    String phoneNumber;

    public ManualContact() {
    }

    public ManualContact(String name, String number) {
        this.name = name;
        this.phoneNumber = number;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setPhoneNumber(String number) {
        this.phoneNumber = number;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }
}
