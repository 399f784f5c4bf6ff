package com.vallevo.livestreaming.ui.events;

/**
 * only as a placeholder, no content.
 */
public class EmptyHolder {
}
