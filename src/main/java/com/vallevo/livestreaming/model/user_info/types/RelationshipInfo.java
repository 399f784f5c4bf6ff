/*
 * Provides the friendship and follow flags describing how another user relates to the current
 * user.
 */
package com.vallevo.livestreaming.model.user_info.types;

interface RelationshipInfo {
    boolean is_friend();

    boolean has_followed();
}
