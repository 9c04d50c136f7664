/*
 * Stand-in for the Cocos2d-x engine's renderer (the engine is not rebuilt here): only the flag
 * that the game's renderer reads.
 */
package org.cocos2dx.lib;

public class Cocos2dxRenderer {

    public static boolean receiver;
}
