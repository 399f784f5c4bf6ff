/*
 * Gson-mapped result for the contact-authorization check, holding one flag.
 */
package com.vallevo.livestreaming.model.contact;

import com.google.gson.annotations.Expose;

public class ContactHasAuthResult {
   @Expose
   private boolean has_authed;

   public boolean isHas_authed() {
      return has_authed;
   }

   public ContactHasAuthResult(boolean has_authed) {
      this.has_authed = has_authed;
   }
}
