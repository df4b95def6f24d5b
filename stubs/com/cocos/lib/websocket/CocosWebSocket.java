// Stand-in for the Cocos engine's WebSocket (com.cocos.lib.websocket.CocosWebSocket), part of the game
// engine, which is not rebuilt: a socket with no connection, so closing it has nothing to end.
package com.cocos.lib.websocket;

public class CocosWebSocket {
    /** The engine's posted close of a socket (DispatchRunnable type 3). */
    public static void close(CocosWebSocket socket) {
    }
}
