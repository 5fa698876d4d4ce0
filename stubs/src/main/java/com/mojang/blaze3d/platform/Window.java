// Stand-in for Minecraft's com.mojang.blaze3d.platform.Window (the game can't be had here): a real GLFW window with no rendering context, so key state is real.
package com.mojang.blaze3d.platform;

import org.lwjgl.glfw.GLFW;

public final class Window {
    private final long handle;

    public Window() {
        if (!GLFW.glfwInit()) {
            throw new IllegalStateException("GLFW could not start: no X display (run under xvfb-run)");
        }
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        handle = GLFW.glfwCreateWindow(854, 480, "Minecraft", 0, 0);
        GLFW.glfwFocusWindow(handle);
    }

    public long handle() {
        return handle;
    }
}
