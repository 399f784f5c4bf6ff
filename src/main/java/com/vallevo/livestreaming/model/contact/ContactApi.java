/*
 * Declares the contact endpoints that Retrofit turns into HTTP calls, each returning an RxJava
 * Observable. The endpoints cover matching phone numbers to users, adding or deleting contacts,
 * and checking or recording contact authorization.
 */
package com.vallevo.livestreaming.model.contact;

import com.vallevo.livestreaming.model.legacy.user.User;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

import rx.Observable;

public interface ContactApi {
   /**
    * Retrofit repeats the "phones[]" query parameter once for each string passed.
    */
   @GET("/contacts/match_phones")
   Observable<List<User>> matchContact(@Query("phones[]") String... phones);

   /**
    * Sent as a form body, with one "phones[]" field for each phone number.
    */
   @FormUrlEncoded
   @POST("/contacts")
   Observable<Object> addContacts(@Field("phones[]") String... phones);

   @FormUrlEncoded
   @POST("/contacts/delete_contacts")
   Observable<Object> deleteContact(@Field("phones[]") String... phones);

   /**
    * The JSON reply is parsed into a ContactHasAuthResult.
    */
   @GET("/contact_auth_records/has_authed")
   Observable<ContactHasAuthResult> hasContactAuthed();

   @POST("/contact_auth_records")
   Observable<Object> uploadContactAuthRecord();
}
