/*
 * Stand-in for the game's login server (not to be had here), on 127.0.0.1 at a free port. For a
 * uid and a token, open_login answers status 1 with Set-Cookie headers made from them; for an
 * empty token, status 0. A plain socket, since the JDK's HTTP server renames Set-Cookie.
 */
package gameserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;

public class GameServer {

    /**
     * Starts the server and gives its base address.
     */
    public static String start() throws IOException {
        final ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(new Runnable() {
            public void run() {
                while (true) {
                    try (Socket socket = server.accept()) {
                        answer(socket);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
        return "http://127.0.0.1:" + server.getLocalPort() + "/";
    }

    private static void answer(Socket socket) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
        int length = 0;
        for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
            if (line.toLowerCase().startsWith("content-length:")) {
                length = Integer.parseInt(line.substring(15).trim());
            }
        }
        char[] body = new char[length];
        for (int read = 0; read < length; ) {
            read += in.read(body, read, length - read);
        }
        String uid = "";
        String token = "";
        for (String pair : new String(body).split("&")) {
            if (pair.startsWith("uid=")) {
                uid = URLDecoder.decode(pair.substring(4), "UTF-8");
            } else if (pair.startsWith("access_token=")) {
                token = URLDecoder.decode(pair.substring(13), "UTF-8");
            }
        }
        String head = "HTTP/1.1 200 OK\r\nContent-Type: application/json; charset=utf-8\r\n";
        String json;
        if (token.isEmpty()) {
            json = "{\"status\":0,\"info\":\"登录验证失败，请重新登录\"}";
        } else {
            json = "{\"status\":1,\"info\":\"登录成功\"}";
            head += "Set-Cookie: sns_uid=" + uid + "; path=/\r\n"
                    + "Set-Cookie: sns_user=player" + uid + "; path=/\r\n"
                    + "Set-Cookie: sns_auth=" + token + "; path=/\r\n";
        }
        byte[] bytes = json.getBytes("UTF-8");
        OutputStream out = socket.getOutputStream();
        out.write((head + "Content-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n")
                .getBytes("UTF-8"));
        out.write(bytes);
        out.flush();
    }
}
