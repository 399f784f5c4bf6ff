/*
 * Immutable row value holding one group id, built by the accessor for inserts and for cursor
 * reads.
 */
package com.vallevo.livestreaming.model.group_info;

class BlockGroupId implements BlockGroupIdModel {

  private final long id;

  public BlockGroupId(long id) {
    this.id = id;
  }

  @Override
  public long id() {
    return id;
  }
}
