/*
 * Stand-in for the live-score socket server that com.calvetec.newsfeedsdk.utils.SocketConnection
 * connects to (a WebSocket at FeedSdk.socketUrl), which cannot be had. A minimal JDK-only WebSocket
 * server on 127.0.0.1: it accepts the upgrade on any path and pushes to every connected client the
 * score messages a test or run hands to push(), as text frames, e.g.
 * {"data":{"filename":"ind-aus-t20-1","Innings":{"Second":{"BattingteamId":"4","Runs":"150","Wickets":"3","Overs":"16"}}}}.
 */
package feed

import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

class LiveScoreSocket {
    private val server = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
    private val clients = CopyOnWriteArrayList<Socket>()
    private var connected = CountDownLatch(1)

    /** Address to set as FeedSdk.socketUrl. */
    val url: String get() = "ws://127.0.0.1:${server.localPort}/live-score"

    fun start(): LiveScoreSocket {
        thread(isDaemon = true) {
            while (!server.isClosed) {
                val s = try { server.accept() } catch (e: Exception) { break }
                thread(isDaemon = true) { handshake(s) }
            }
        }
        return this
    }

    private fun handshake(s: Socket) {
        val input = s.getInputStream().bufferedReader(Charsets.ISO_8859_1)
        val key = generateSequence { input.readLine() }.takeWhile { it.isNotEmpty() }
            .firstOrNull { it.startsWith("Sec-WebSocket-Key:", true) }?.substringAfter(':')?.trim() ?: return s.close()
        val accept = Base64.getEncoder().encodeToString(
            MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
        s.getOutputStream().write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
            "Sec-WebSocket-Accept: $accept\r\n\r\n").toByteArray())
        clients.add(s)
        connected.countDown()
        // Client frames (a close, a pong) are read and dropped until the client goes.
        try { while (input.read() >= 0) Unit } catch (e: Exception) { }
        // Unlike a WebSocket server, which answers a ping with a pong and a close with a close,
        // this one sends nothing back; a client leaves only when its stream ends.
        clients.remove(s)
    }

    /** Waits until a client is connected (up to the timeout), then sends it the message. */
    fun push(message: String, timeoutSeconds: Long = 10) {
        connected.await(timeoutSeconds, TimeUnit.SECONDS)
        val payload = message.toByteArray()
        clients.forEach { s -> synchronized(s) { frame(s.getOutputStream(), payload) } }
    }

    private fun frame(out: OutputStream, payload: ByteArray) {
        out.write(0x81)                                 // FIN + text frame, unmasked from the server
        when {
            payload.size < 126 -> out.write(payload.size)
            payload.size < 65536 -> { out.write(126); out.write(payload.size shr 8); out.write(payload.size and 0xff) }
            else -> { out.write(127); for (i in 7 downTo 0) out.write((payload.size.toLong() shr (8 * i)).toInt() and 0xff) }
        }
        out.write(payload)
        out.flush()
    }

    fun stop() {
        server.close()
        clients.forEach { it.close() }
    }
}
