/*
 * Gson-mapped holder for a single live_count integer; a key missing from the JSON leaves it at 0.
 */
package com.vallevo.livestreaming.model.broadcast.count;

import com.google.gson.annotations.Expose;

public class InvitedLiveCount {
	@Expose
	private int live_count;

	public int getLive_count() {
		return live_count;
	}

	public void setLive_count(int live_count) {
		this.live_count = live_count;
	}
}
