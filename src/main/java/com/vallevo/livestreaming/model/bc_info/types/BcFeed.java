/*
 * Joins basic and live properties with the stream's creator.
 */
package com.vallevo.livestreaming.model.bc_info.types;

public interface BcFeed extends BcBasicInfo, BcLiveInfo {

  public BcCreator creator();
}
