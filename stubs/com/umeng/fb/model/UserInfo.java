// Stand-in for the Umeng feedback SDK (com.umeng.fb.model.UserInfo, not served by Maven Central):
// the user's contact details attached to feedback.
package com.umeng.fb.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UserInfo {

    private Map<String, String> contact;

    public UserInfo() {
    }

    public Map<String, String> getContact() {
        return contact;
    }

    public void setContact(Map<String, String> contact) {
        this.contact = contact;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (contact != null) {
                json.put("contact", new JSONObject(contact));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    public static UserInfo fromJson(JSONObject json) {
        UserInfo info = new UserInfo();
        JSONObject contactJson = json.optJSONObject("contact");
        if (contactJson != null) {
            Map<String, String> map = new HashMap<String, String>();
            Iterator<String> keys = contactJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, contactJson.optString(key));
            }
            info.setContact(map);
        }
        return info;
    }
}
