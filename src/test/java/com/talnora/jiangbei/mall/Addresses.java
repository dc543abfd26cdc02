/*
 * Inserts an address row for a member straight into TestBackend's "addresses" table, in the field
 * shape the address screens read, so tests can start with a populated address book. The row is
 * built and added while the store's lock is held, and the stored object is returned.
 */
package com.talnora.jiangbei.mall;

import com.google.gson.JsonObject;
import com.talnora.jiangbei.support.TestBackend;

/** An address already in a member's address book (as one added earlier in the address screens). */
final class Addresses {
    private Addresses() {
    }

    static JsonObject add(JsonObject member, String contacts, String phone, String province, String city, String county,
                          String street, boolean isDefault) {
        synchronized (TestBackend.store()) {
            JsonObject a = new JsonObject();
            a.addProperty("addressNo", TestBackend.store().nextNo("AD"));
            a.addProperty("memberNo", member.get("memberNo").getAsString());
            a.addProperty("contacts", contacts);
            a.addProperty("contactInformation", phone);
            for (String[] kv : new String[][]{{"province", province}, {"city", city}, {"county", county}, {"town", ""}}) {
                // Ids come from the absolute hash of the name, so the same name gets the same id;
                // for example, "上海市" as both province and city yields equal ids, and the
                // always-empty town gets an empty id.
                a.addProperty(kv[0] + "Id", kv[1].isEmpty() ? "" : String.valueOf(Math.abs(kv[1].hashCode())));
                a.addProperty(kv[0] + "Name", kv[1]);
            }
            a.addProperty("address", street);
            a.addProperty("tag", "");
            // The flag is stored as the string "1" or "0", which is the form the tests compare
            // against.
            a.addProperty("isDefault", isDefault ? "1" : "0");
            a.addProperty("createMillis", System.currentTimeMillis());
            TestBackend.store().table("addresses").add(a);
            return a;
        }
    }
}
