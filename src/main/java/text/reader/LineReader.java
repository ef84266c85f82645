package text.reader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Буферизуется и читает строки из InputStream как текст используя указанную Charset.
 * Строки разделяются, CR LF(переход на новую строку) или LF(конец строки). Предоставляемые строки не содержат
 * символы конца строки.
 *
 * <p>Этот класс безопасен для использования несколькими потоками.
 */
public class LineReader implements Closeable{

    /**
     * Count of valid bytes in buffer after the last fill. readLine sets it to -1 just before
     * refilling while a line spans more than one buffer.
     */
    public int limit;
    /**
     * позиция текущей строки.
     */
    public int position;
    public byte[] buffer;
    public final Charset charset;
    public final InputStream stream;

    /**
     * буфер из 8Kb
     */
    public LineReader(InputStream in, Charset charset) {
        this(in, 8192, charset);
    }

    /**
     * @param capacity - размер создаваемого буффера
     */

    public LineReader(InputStream in, int capacity, Charset charset) {
        // throw null raises a NullPointerException, so a null stream or charset fails before any
        // field is set.
        if(in == null || charset == null) throw null;
        if(capacity <= 0)  throw new IllegalArgumentException("capacity <= 0");
        // Charset.equals compares canonical names, so only a charset named like
        // Only US-ASCII is accepted; any other charset fails here.
        if(!charset.equals(java.nio.charset.StandardCharsets.US_ASCII))
            throw new IllegalArgumentException("Unsupported encoding");
        this.stream = in;
        this.charset = charset;
        this.buffer = new byte[capacity];
    }

    public static Charset getCharset(LineReader reader) {
        return reader.charset;
    }

    /**
     * Makes one read of at most buffer.length bytes and restarts position at 0. At end of stream
     * EOFException leaves position and limit untouched.
     */
    public final void fill() throws IOException {
        int result = stream.read(buffer, 0, buffer.length);
        if(result == -1)
            throw new EOFException();
        position = 0;
        limit = result;
    }

    /**
     * Закрывает буфер если есть какие-либо ресурсы для закрытия
     * параллельный вызов readLine() блокируется пока не закончится.
     */

    public void close() throws IOException {
        // Uses the same monitor as readLine, so close waits for a read in progress. A null buffer
        // marks the reader closed, and a second close does nothing.
        synchronized (stream){
            if(buffer!=null) {
                buffer = null;
                stream.close();
            }
        }
    }
    public boolean isEof() {
        return limit == -1;
    }
    /**
     * Читает следующую строку. Строка заканчивается символами LF или CR_LF.
     * Символ конца строки не включается в возвращаемую строку.
     */
    public String readLine() throws IOException {
        synchronized (stream){
            if(buffer == null)
                throw new IOException("LineReader is closed");
            // End of stream surfaces as EOFException, so readLine never returns null.
            if(position >= limit)
                fill();
            for (int i = position; i != limit; ){
                if(buffer[i] == '\n') {
                    String result;
                    // The i != position guard stops an empty line from looking back past its
                    // start, at index -1 or at the previous line's last byte. For "ab\r\n" read
                    // from position 0, i is 3 and the line is 2 bytes.
                    if(i!=position && buffer[i - 1] == '\r')
                        result = new String(buffer, position, i - 1 - position, charset.name());
                    else
                        result = new String(buffer, position, i - position, charset.name());
                    position = i + 1;
                    return result;
                }
                i++;
            }
            // строка не поместилась в буфер: накапливаем её по частям
            ByteArrayOutputStream out = new ByteArrayOutputStream(limit - position + 80){
                @Override
                public String toString() {
                    // Drops a CR that ended the previous chunk when the LF opened the next one.
                    int length = (count > 0 && buf[count - 1] == '\r')? count - 1 : count;
                    try {
                        return new String(buf, 0, length, getCharset(LineReader.this).name());
                    } catch (UnsupportedEncodingException e) {
                        // toString cannot throw the checked exception, so an unknown charset name
                        // becomes an AssertionError.
                        throw new AssertionError(e);
                    }
                }
            };
            while (true){
                // Saves the unread tail before fill overwrites the buffer.
                out.write(buffer, position, limit - position);
                // если fill() бросит EOFException, limit останется -1 и isEof() вернёт true
                limit = -1;
                fill();
                // After fill the scan restarts from index 0. Lines longer than several buffers
                // keep accumulating in out.
                for (int end = position; end != limit; end++){
                    if(buffer[end] == '\n') {
                        if(end!=position)
                            out.write(buffer, position, end - position);
                        position = end + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

}
