package com.alrex.parcool.common.attachment.common;

/** Stand-in (stubs/) for ParCool's ReadonlyStamina: current and maximum stamina. */
public record ReadonlyStamina(int value, int max) {
}
