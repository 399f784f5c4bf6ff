/*
 * Mirrors a Ping++ charge as plain fields that Gson fills from the server's JSON and writes back
 * out, with value equality across every field. Numbers and flags use boxed types, and nested
 * objects use JsonObject, which keeps their structure as parsed instead of mapping it to fixed
 * classes. equals and hashCode visit the same 27 fields in the same order and treat two nulls as
 * equal, so equal charges hash alike.
 */
package com.vallevo.livestreaming.model.bc_info.types.pingxx;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;

/**
 * Ping++ charge object as the server returns it. It is handed back to the Ping++ SDK as JSON
 * (gson.toJson), so every key of the charge is kept; absent keys stay null and are left out again.
 */
public class PingXXCharge {

    @Expose
    String id; // charge id
    @Expose
    String object; // always "charge"
    @Expose
    Long created;
    @Expose
    Boolean livemode;
    @Expose
    Boolean paid;
    @Expose
    Boolean refunded;
    @Expose
    String app;
    @Expose
    String channel; // 支付渠道
    @Expose
    String order_no; // 订单号
    @Expose
    String client_ip;
    @Expose
    Integer amount; // 金额, 单位分
    @Expose
    Integer amount_settle;
    @Expose
    String currency;
    @Expose
    String subject;
    @Expose
    String body;
    /**
     * JsonObject keeps extra exactly as parsed, so whatever keys it holds are written back
     * unchanged by gson.toJson.
     */
    @Expose
    JsonObject extra;
    @Expose
    Long time_paid;
    @Expose
    Long time_expire;
    @Expose
    Long time_settle;
    @Expose
    String transaction_no;
    /**
     * refunds, metadata and credential are held the same way, so their contents are never typed or
     * checked here.
     */
    @Expose
    JsonObject refunds;
    @Expose
    Integer amount_refunded;
    @Expose
    String failure_code;
    @Expose
    String failure_msg;
    @Expose
    JsonObject metadata;
    @Expose
    JsonObject credential; // 支付凭据, 交给 Ping++ SDK
    @Expose
    String description;

    /**
     * Null-safe field-by-field comparison: two nulls match, a null and a value do not, and
     * JsonObject fields compare by their members.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof also accepts subclasses of PingXXCharge and rejects null.
        if (!(o instanceof PingXXCharge)) {
            return false;
        }
        PingXXCharge that = (PingXXCharge) o;
        // If amount is 100 on one side and null on the other, the amount term is false, so the
        // charges differ even when every other field matches.
        return ((id == null) ? (that.id == null) : id.equals(that.id))
                && ((object == null) ? (that.object == null) : object.equals(that.object))
                && ((created == null) ? (that.created == null) : created.equals(that.created))
                && ((livemode == null) ? (that.livemode == null) : livemode.equals(that.livemode))
                && ((paid == null) ? (that.paid == null) : paid.equals(that.paid))
                && ((refunded == null) ? (that.refunded == null) : refunded.equals(that.refunded))
                && ((app == null) ? (that.app == null) : app.equals(that.app))
                && ((channel == null) ? (that.channel == null) : channel.equals(that.channel))
                && ((order_no == null) ? (that.order_no == null) : order_no.equals(that.order_no))
                && ((client_ip == null) ? (that.client_ip == null) : client_ip.equals(that.client_ip))
                && ((amount == null) ? (that.amount == null) : amount.equals(that.amount))
                && ((amount_settle == null) ? (that.amount_settle == null) : amount_settle.equals(that.amount_settle))
                && ((currency == null) ? (that.currency == null) : currency.equals(that.currency))
                && ((subject == null) ? (that.subject == null) : subject.equals(that.subject))
                && ((body == null) ? (that.body == null) : body.equals(that.body))
                && ((extra == null) ? (that.extra == null) : extra.equals(that.extra))
                && ((time_paid == null) ? (that.time_paid == null) : time_paid.equals(that.time_paid))
                && ((time_expire == null) ? (that.time_expire == null) : time_expire.equals(that.time_expire))
                && ((time_settle == null) ? (that.time_settle == null) : time_settle.equals(that.time_settle))
                && ((transaction_no == null) ? (that.transaction_no == null) : transaction_no.equals(that.transaction_no))
                && ((refunds == null) ? (that.refunds == null) : refunds.equals(that.refunds))
                && ((amount_refunded == null) ? (that.amount_refunded == null) : amount_refunded.equals(that.amount_refunded))
                && ((failure_code == null) ? (that.failure_code == null) : failure_code.equals(that.failure_code))
                && ((failure_msg == null) ? (that.failure_msg == null) : failure_msg.equals(that.failure_msg))
                && ((metadata == null) ? (that.metadata == null) : metadata.equals(that.metadata))
                && ((credential == null) ? (that.credential == null) : credential.equals(that.credential))
                && ((description == null) ? (that.description == null) : description.equals(that.description));
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in equals order, multiplies by 1000003 and XORs in that
        // field's hash, using 0 for null. Int overflow simply wraps.
        int h = 1;
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (object == null) ? 0 : object.hashCode();
        h *= 1000003;
        // Long hashes fold the high and low 32 bits together, so created = 5 contributes 5.
        h ^= (created == null) ? 0 : created.hashCode();
        h *= 1000003;
        h ^= (livemode == null) ? 0 : livemode.hashCode();
        h *= 1000003;
        // Boolean hashes are 1231 for true and 1237 for false, so paid = true and paid = null
        // change h differently.
        h ^= (paid == null) ? 0 : paid.hashCode();
        h *= 1000003;
        h ^= (refunded == null) ? 0 : refunded.hashCode();
        h *= 1000003;
        h ^= (app == null) ? 0 : app.hashCode();
        h *= 1000003;
        h ^= (channel == null) ? 0 : channel.hashCode();
        h *= 1000003;
        h ^= (order_no == null) ? 0 : order_no.hashCode();
        h *= 1000003;
        h ^= (client_ip == null) ? 0 : client_ip.hashCode();
        h *= 1000003;
        // An Integer's hash is its value, so amount = 100 XORs 100 into h.
        h ^= (amount == null) ? 0 : amount.hashCode();
        h *= 1000003;
        h ^= (amount_settle == null) ? 0 : amount_settle.hashCode();
        h *= 1000003;
        h ^= (currency == null) ? 0 : currency.hashCode();
        h *= 1000003;
        h ^= (subject == null) ? 0 : subject.hashCode();
        h *= 1000003;
        h ^= (body == null) ? 0 : body.hashCode();
        h *= 1000003;
        h ^= (extra == null) ? 0 : extra.hashCode();
        h *= 1000003;
        h ^= (time_paid == null) ? 0 : time_paid.hashCode();
        h *= 1000003;
        h ^= (time_expire == null) ? 0 : time_expire.hashCode();
        h *= 1000003;
        h ^= (time_settle == null) ? 0 : time_settle.hashCode();
        h *= 1000003;
        h ^= (transaction_no == null) ? 0 : transaction_no.hashCode();
        h *= 1000003;
        h ^= (refunds == null) ? 0 : refunds.hashCode();
        h *= 1000003;
        h ^= (amount_refunded == null) ? 0 : amount_refunded.hashCode();
        h *= 1000003;
        h ^= (failure_code == null) ? 0 : failure_code.hashCode();
        h *= 1000003;
        h ^= (failure_msg == null) ? 0 : failure_msg.hashCode();
        h *= 1000003;
        h ^= (metadata == null) ? 0 : metadata.hashCode();
        h *= 1000003;
        h ^= (credential == null) ? 0 : credential.hashCode();
        h *= 1000003;
        // A field added to hashCode must also be compared in equals. Otherwise two charges that
        // equals calls the same could get different hashes.
        h ^= (description == null) ? 0 : description.hashCode();
        return h;
    }
}
