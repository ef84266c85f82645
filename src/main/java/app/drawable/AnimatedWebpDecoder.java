/*
 * Decodes animated WebP images for Glide through the platform ImageDecoder. The two static
 * factories wrap one core instance in either a ByteBuffer adapter or an InputStream adapter. Each
 * adapter's handles method asks the core to classify the header with the configured parsers, and
 * only the ANIMATED_WEBP type is accepted. Each adapter's decode turns its input into an
 * ImageDecoder.Source and passes it to the core decode. The core decode requires the result to be
 * an AnimatedImageDrawable and wraps it in AnimatedDrawableResource; any other drawable type fails
 * with an IOException.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Util;



public final class AnimatedWebpDecoder {
    public final List<ImageHeaderParser> parsers;
    public final ArrayPool bitmapPool;

    public AnimatedWebpDecoder(List<ImageHeaderParser> parsers, ArrayPool bitmapPool) {
        this.parsers = parsers;
        this.bitmapPool = bitmapPool;
    }

    /**
     * Each factory call builds its own core instance; the constructor stores the parser list and
     * pool references without copying them.
     */
    public static ResourceDecoder<ByteBuffer, Drawable> createByteBufferDecoder(List<ImageHeaderParser> parsers, ArrayPool bitmapPool) {
        return new ByteBufferWebpDecoder(new AnimatedWebpDecoder(parsers, bitmapPool));
    }

    public static ResourceDecoder<InputStream, Drawable> createStreamDecoder(List<ImageHeaderParser> parsers, ArrayPool bitmapPool) {
        return new StreamWebpDecoder(new AnimatedWebpDecoder(parsers, bitmapPool));
    }

    public Resource<Drawable> decode(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        // The header listener applies the requested width, height and options to the platform
        // decoder before pixels are decoded.
        final Drawable result = ImageDecoder.decodeDrawable(source, new DefaultOnHeaderDecodedListener(width, height, options));
        // Only an animated drawable is accepted; input that decodes to any other Drawable is
        // reported as a failure rather than returned as a still image.
        if (result instanceof AnimatedImageDrawable) {
            return new AnimatedDrawableResource((AnimatedImageDrawable) result);
        } else {
            throw new IOException("Received unexpected drawable type for animated webp, failing: " + result);
        }
    }

    public boolean canHandle(InputStream is) throws IOException {
        // The stream variant passes the array pool to the header lookup together with the stream,
        // while the ByteBuffer variant below is called without it.
        final ImageHeaderParser.ImageType type = ImageHeaderParserUtils.getType(parsers, is, bitmapPool);
        return isAnimatedWebp(type);
    }

    public boolean canHandleBuffer(ByteBuffer in) throws IOException {
        final ImageHeaderParser.ImageType type = ImageHeaderParserUtils.getType(parsers, in);
        return isAnimatedWebp(type);
    }

    public final boolean isAnimatedWebp(ImageHeaderParser.ImageType type) {
        return type == ImageHeaderParser.ImageType.ANIMATED_WEBP;
    }

    public static final class ByteBufferWebpDecoder implements ResourceDecoder<ByteBuffer, Drawable> {
        public final AnimatedWebpDecoder decoder;

        public ByteBufferWebpDecoder(AnimatedWebpDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public Resource<Drawable> decode(ByteBuffer source, int width, int height, Options options) throws IOException {
            final ImageDecoder.Source decoderSource = ImageDecoder.createSource(source);
            return decoder.decode(decoderSource, width, height, options);
        }

        @Override
        public boolean handles(ByteBuffer source, Options options) throws IOException {
            // Options are not consulted; the decision rests only on the header type.
            return decoder.canHandleBuffer(source);
        }
    }

    public static final class StreamWebpDecoder implements ResourceDecoder<InputStream, Drawable> {
        public final AnimatedWebpDecoder decoder;

        public StreamWebpDecoder(AnimatedWebpDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public Resource<Drawable> decode(InputStream source, int width, int height, Options options) throws IOException {
            // The whole stream is read into a ByteBuffer before decoding, so all of the file's
            // bytes are held in memory while the decode runs.
            final ImageDecoder.Source decoderSource = ImageDecoder.createSource(ByteBufferUtil.fromStream(source));
            return decoder.decode(decoderSource, width, height, options);
        }

        @Override
        public boolean handles(InputStream source, Options options) throws IOException {
            return decoder.canHandle(source);
        }
    }

    public static final class AnimatedDrawableResource implements Resource<Drawable> {
        public final AnimatedImageDrawable drawable;

        public AnimatedDrawableResource(AnimatedImageDrawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public AnimatedImageDrawable get() {
            return drawable;
        }

        @Override
        public void recycle() {
            // Recycling stops playback and drops animation callbacks; the drawable itself stays
            // referenced by the field.
            drawable.stop();
            drawable.clearAnimationCallbacks();
        }

        @Override
        public int getSize() {
            // Estimates two ARGB_8888 frames at the intrinsic size: a 100 by 50 image gives 100 *
            // 50 * 4 * 2 = 40000 bytes.
            return drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * Util.getBytesPerPixel(Bitmap.Config.ARGB_8888) * 2;
        }

        @Override
        public Class<Drawable> getResourceClass() {
            // Reports the declared Drawable class rather than the runtime AnimatedImageDrawable,
            // matching the resource's Drawable type parameter.
            return Drawable.class;
        }
    }
}
