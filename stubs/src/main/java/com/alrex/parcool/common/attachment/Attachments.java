package com.alrex.parcool.common.attachment;

import java.util.function.Supplier;

import com.alrex.parcool.common.attachment.common.ReadonlyStamina;

import net.neoforged.neoforge.attachment.AttachmentType;

/** Stand-in (stubs/) for ParCool's Attachments: the stamina a player carries. */
public class Attachments {
    private static final AttachmentType<ReadonlyStamina> STAMINA_TYPE = new AttachmentType<>(() -> new ReadonlyStamina(2000, 2000));
    public static final Supplier<AttachmentType<ReadonlyStamina>> STAMINA = () -> STAMINA_TYPE;
}
