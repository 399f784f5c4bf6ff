/*
 * Adds nothing to RoomApi, so a RoomDataManager fits wherever RoomApi is expected.
 */
package com.vallevo.livestreaming.model.room;

public interface RoomDataManager extends RoomApi {

}
