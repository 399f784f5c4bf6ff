/*
 * Gson-mapped snapshot of a broadcast's statistics: viewer counts, subscription totals, duration,
 * and totals for bonuses received and given. Each value is a plain int field with its own getter
 * and setter and no logic between them, so the object is filled by deserialization or by setters
 * and then only read.
 */
package com.vallevo.livestreaming.model.broadcast.count;

import com.google.gson.annotations.Expose;

public class LiveCount {
	@Expose
	private int history_viewer_count;
	/**
	 * Every counter is a primitive int, so a key missing from the JSON leaves the field at 0, and
	 * callers cannot tell an absent value from zero.
	 */
	@Expose
	private int current_viewer_count;
	@Expose
	private int subscribe_total_user;
	@Expose
	private int subscribe_total_charge;
	@Expose
	private int duration;/*直播时间*/
	@Expose
	private int in_bonus_total_user;/*入账用户数*/
	@Expose
	private int in_bonus_total_amount;/*入账总金额*/
	@Expose
	private int out_bonus_total_user;/*赠送用户*/
	@Expose
	private int out_bonus_total_amount;/*赠送总金额*/

	public void setHistory_viewer_count(int history_viewer_count) {
		this.history_viewer_count = history_viewer_count;
	}

	public void setCurrent_viewer_count(int current_viewer_count) {
		this.current_viewer_count = current_viewer_count;
	}

	public void setSubscribe_total_user(int subscribe_total_user) {
		this.subscribe_total_user = subscribe_total_user;
	}

	public void setSubscribe_total_charge(int subscribe_total_charge) {
		this.subscribe_total_charge = subscribe_total_charge;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getHistory_viewer_count() {
		return history_viewer_count;
	}

	public int getCurrent_viewer_count() {
		return current_viewer_count;
	}

	public int getSubscribe_total_user() {
		return subscribe_total_user;
	}

	public int getSubscribe_total_charge() {
		return subscribe_total_charge;
	}

	public int getDuration() {
		return duration;
	}

	public int getIn_bonus_total_user() {
		return in_bonus_total_user;
	}

	public void setIn_bonus_total_user(int in_bonus_total_user) {
		this.in_bonus_total_user = in_bonus_total_user;
	}

	public int getIn_bonus_total_amount() {
		return in_bonus_total_amount;
	}

	public void setIn_bonus_total_amount(int in_bonus_total_amount) {
		this.in_bonus_total_amount = in_bonus_total_amount;
	}

	public int getOut_bonus_total_user() {
		return out_bonus_total_user;
	}

	public void setOut_bonus_total_user(int out_bonus_total_user) {
		this.out_bonus_total_user = out_bonus_total_user;
	}

	public int getOut_bonus_total_amount() {
		return out_bonus_total_amount;
	}

	public void setOut_bonus_total_amount(int out_bonus_total_amount) {
		this.out_bonus_total_amount = out_bonus_total_amount;
	}
}
