// Stand-in for the Cocos engine's WebSocket (com.cocos.lib.websocket.CocosWebSocket), part of the game
// engine, which is not rebuilt: a socket that only knows whether it is closed.
package com.cocos.lib.websocket;

public class CocosWebSocket {
    private boolean closed;

    public boolean isClosed() {
        return closed;
    }

    /** The engine's posted close of a socket (DispatchRunnable type 3). */
    public static void ᅡ(CocosWebSocket socket) {
        socket.closed = true;
    }
}
