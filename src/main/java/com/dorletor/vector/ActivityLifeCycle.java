package com.dorletor.vector;

/**
 * The game's lifecycle hand-on: the same five calls as the framework's ActivityLifeCycle.
 */
public interface ActivityLifeCycle extends zygame.ipk.vector.ActivityLifeCycle {
}
