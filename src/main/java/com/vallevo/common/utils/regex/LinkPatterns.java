package com.vallevo.common.utils.regex;

import java.util.regex.Pattern;

/**
 * Links the app opens: a user page, whose group 2 is the user id, and a group invitation, whose
 * group 2 is the invitation code.
 */
public final class LinkPatterns {

    /**
     * Anchored only at the start, so any path or query after the digits is ignored; group 2 holds
     * digits only.
     */
    public static final Pattern USER_LINK_PATTERN =
            Pattern.compile("^(https?://share\\.example)/users/(\\d+)");

    /**
     * Group 2 stops at the first '/', '?' or '#', so a trailing path or query is not part of the
     * code.
     */
    public static final Pattern GROUP_INVITE_LINK_PATTERN =
            Pattern.compile("^(https?://share\\.grouplink\\.example)/g/([^/?#]+)");

    private LinkPatterns() {
        // no instance
    }
}
