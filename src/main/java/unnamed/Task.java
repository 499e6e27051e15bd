package unnamed;

import com.zallelin.client.browser.BrowserActivity;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A Runnable on one captured object, picked by kind: 12 is the forwarder's accept loop
 * (ProxyServer), 8 is the proxy-override completion listener that lets the browser show its
 * WebView (BrowserActivity).
 */
public final class Task implements Runnable {
    public final Object target;
    public final byte kind;

    public Task(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 8) {
            ((BrowserActivity) target).showSheet.setValue(Boolean.TRUE);
            return;
        }
        ProxyServer server = (ProxyServer) target;
        ServerSocket serverSocket = (ServerSocket) server.serverSocket;
        AtomicBoolean closed = (AtomicBoolean) server.closed;
        ExecutorService executor = (ExecutorService) server.executor;
        // Each accepted client is served by ProxyTask kind 3 on the server's executor; closing the
        // server socket ends the loop quietly.
        while (!closed.get()) {
            Socket socket;
            try {
                socket = serverSocket.accept();
            } catch (IOException e) {
                if (closed.get() || serverSocket.isClosed()) {
                    return;
                }
                continue;
            }
            try {
                executor.execute(new ProxyTask(server, socket, (byte) 3));
            } catch (RejectedExecutionException e) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
                return;
            }
        }
    }
}
