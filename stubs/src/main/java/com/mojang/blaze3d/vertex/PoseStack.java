/*
 * Pose holds only the position matrix here; Minecraft's Pose also carries a normal matrix, which
 * pushPose copies and scale updates.
 */
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;

/** Stand-in (stubs/) for Minecraft's PoseStack: a stack of JOML matrices. The m_ names are 1.20.1 aliases. */
public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.addLast(new Pose(new Matrix4f()));
    }

    public void pushPose() {
        poses.addLast(new Pose(new Matrix4f(last().pose())));
    }

    public void popPose() {
        poses.removeLast();
    }

    public Pose last() {
        return poses.getLast();
    }

    public void translate(float x, float y, float z) {
        last().pose().translate(x, y, z);
    }

    public void translate(double x, double y, double z) {
        translate((float) x, (float) y, (float) z);
    }

    public void scale(float x, float y, float z) {
        last().pose().scale(x, y, z);
    }

    public void m_85836_() {
        pushPose();
    }

    public void m_85849_() {
        popPose();
    }

    public void m_252880_(float x, float y, float z) {
        translate(x, y, z);
    }

    public void m_85837_(double x, double y, double z) {
        translate(x, y, z);
    }

    public void m_85841_(float x, float y, float z) {
        scale(x, y, z);
    }

    public record Pose(Matrix4f pose) {
    }
}
