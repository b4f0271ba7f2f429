/*
 * Three follow states of a profile: yes, no, or pending.
 */
package com.velvozo.model;

public enum ProfileFollowStatus {
    YES, NO, PENDING
}
