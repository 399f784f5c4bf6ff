/*
 * One page of broadcast invitations parsed by Gson; the list is null if the JSON omits it.
 */
package com.vallevo.livestreaming.model.broadcast.invite;

import com.google.gson.annotations.Expose;
import com.vallevo.livestreaming.model.BasePage;

import java.util.List;

public class PagedBcInvitation extends BasePage {
    @Expose
    private List<BcInvitation> bcinvitations;

    public List<BcInvitation> getBcinvitations() {
        return bcinvitations;
    }

}
