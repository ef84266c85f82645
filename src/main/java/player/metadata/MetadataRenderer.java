/*
 * Reads metadata samples from its stream, decodes them, and delivers each result to a
 * MetadataOutput once playback reaches the sample's time. Each render call reads at most one
 * sample into a five-slot ring queue and dispatches at most one due item; entries that wrap
 * another supported format are decoded recursively and flattened first. Delivery goes through a
 * Handler on the given looper, or happens directly on the calling thread when the looper is null.
 * render decodes with the decoder that onStreamChanged creates, and onDisabled drops both that
 * decoder and the queue.
 */
package player.metadata;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import util.Assertions;
import util.Util;

import playback.BaseRenderer;
import playback.FormatHolder;
import playback.InputFormatEvent;
import playback.RendererCapabilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MetadataRenderer extends BaseRenderer implements Handler.Callback {
   public final MetadataDecoderProvider decoderFactory;
   public MetadataDecoderFactory decoder;
   /**
    * pendingMetadata and pendingTimesUs are parallel ring arrays of capacity 5; readIndex is the
    * oldest filled slot and queueSize the number of filled slots.
    */
   public final Metadata[] pendingMetadata;
   public final long[] pendingTimesUs;
   public final Handler handler;
   public final MetadataInputBuffer inputBuffer;
   public boolean inputEnded;
   /**
    * Subsample offset from the latest format read, copied into each sample buffer's timeUs before
    * decoding.
    */
   public long lastTimeUs;
   public final MetadataOutput output;
   public int queueSize;
   public int readIndex;
   public MetadataRenderer(MetadataOutput output, Looper looper) {
      this(output, looper, MetadataDecoderProvider.DEFAULT);
   }
   public MetadataRenderer(MetadataOutput output, Looper looper, MetadataDecoderProvider decoderFactory) {
      super(4);
      this.output = Assertions.checkNotNull(output);
      Handler callbackHandler;
      if(looper == null) {
         callbackHandler = null;
      } else {
         // Messages sent through this handler come back to handleMessage on the looper's thread.
         callbackHandler = Util.createHandler(looper, this);
      }

      this.handler = callbackHandler;
      this.decoderFactory = Assertions.checkNotNull(decoderFactory);
      this.inputBuffer = new MetadataInputBuffer();
      this.pendingMetadata = new Metadata[5];
      this.pendingTimesUs = new long[5];
   }
   // Entries that wrap metadata of a supported format are decoded and expanded in place.
   public final void collectEntries(Metadata metadata, List<Metadata.Entry> entries) {
      for(int index = 0; index < metadata.length(); ++index) {
         InputFormatEvent format = metadata.get(index).getFormat();
         if(format != null && this.decoderFactory.supportsFormat(format)) {
            MetadataDecoderFactory entryDecoder = this.decoderFactory.createDecoder(format);
            byte[] data = Assertions.checkNotNull(metadata.get(index).getData());
            this.inputBuffer.clear();
            this.inputBuffer.ensureSpaceForWrite(data.length);
            Util.castNonNull(this.inputBuffer.data).put(data);
            this.inputBuffer.flip();
            Metadata decoded = entryDecoder.decode(this.inputBuffer);
            if(decoded != null) {
               // Recursion flattens nested wrappers: a decoded result whose entries wrap yet
               // another supported format is expanded again, into the same list.
               this.collectEntries(decoded, entries);
            }
         } else {
            // Entries with no format, or with one the provider does not support, are kept
            // unchanged.
            entries.add(metadata.get(index));
         }
      }

   }
   public final void dispatchMetadata(Metadata metadata) {
      if(this.handler != null) {
         // Message code 0 is the only kind sent; handleMessage throws for any other.
         this.handler.obtainMessage(0, metadata).sendToTarget();
      } else {
         this.emitMetadata(metadata);
      }

   }
   public final void emitMetadata(Metadata metadata) {
      this.output.onMetadata(metadata);
   }
   public final void flushQueue() {
      // Nulling the slots drops undelivered metadata, so nothing queued before a flush is ever
      // delivered.
      Arrays.fill(this.pendingMetadata, null);
      this.readIndex = 0;
      this.queueSize = 0;
   }
   @Override
   public int supportsFormat(InputFormatEvent format) {
      // Yields 4 when the provider supports the format and supportsFormatDrm accepts its DRM data
      // with a null manager, 2 when only the provider supports it, and 0 otherwise, each passed
      // through RendererCapabilities.create.
      int support;
      if(this.decoderFactory.supportsFormat(format)) {
         if(BaseRenderer.supportsFormatDrm(null, format.drmInitData)) {
            support = 4;
         } else {
            support = 2;
         }

         support = RendererCapabilities.create(support);
      } else {
         support = RendererCapabilities.create(0);
      }

      return support;
   }
   @Override
   public void onDisabled() {
      this.flushQueue();
      this.decoder = null;
   }
   @Override
   public boolean isReady() {
      // Reports ready regardless of what is queued.
      return true;
   }
   @Override
   public void onPositionReset(long positionUs, boolean joining) {
      // A reset discards queued metadata and allows reading again after an earlier end of stream.
      this.flushQueue();
      this.inputEnded = false;
   }
   @Override
   public boolean isEnded() {
      // True as soon as end of stream is read, even while queued metadata is still undelivered.
      return this.inputEnded;
   }
   @Override
   public boolean handleMessage(Message message) {
      if(message.what == 0) {
         this.emitMetadata((Metadata)message.obj);
         return true;
      } else {
         throw new IllegalStateException();
      }
   }
   // Pending metadata is kept in a ring buffer of five slots.
   @Override
   public void render(long positionUs, long elapsedRealtimeUs) {
      // No sample is read while all five slots are full, so reading resumes only after the oldest
      // item is dispatched.
      if(!this.inputEnded && this.queueSize < 5) {
         this.inputBuffer.clear();
         FormatHolder formatHolder = this.getFormatHolder();
         int result = readSource(formatHolder, this.inputBuffer, false);
         // In the -4 branch the buffer holds a sample or end of stream; in the -5 branch the
         // holder carries a format. Any other result changes nothing.
         if(result == -4) {
            if(this.inputBuffer.isEndOfStream()) {
               this.inputEnded = true;
            } else if(!this.inputBuffer.isDecodeOnly()) {
               MetadataInputBuffer buffer = this.inputBuffer;
               buffer.timeUs = this.lastTimeUs;
               buffer.flip();
               // Decodes with the decoder set by the latest onStreamChanged call.
               Metadata metadata = Util.castNonNull(this.decoder).decode(this.inputBuffer);
               if(metadata != null) {
                  List<Metadata.Entry> entries = new ArrayList<>(metadata.length());
                  this.collectEntries(metadata, entries);
                  // Nothing is queued when flattening leaves no entries, for example when every
                  // entry wrapped a format whose decoder returned null.
                  if(!entries.isEmpty()) {
                     Metadata expanded = new Metadata(entries);
                     int start = this.readIndex;
                     int count = this.queueSize;
                     // Example: readIndex 3 with 4 items queued writes to slot (3 + 4) % 5 = 2,
                     // wrapping past the end of the arrays.
                     int writeIndex = (start + count) % 5;
                     this.pendingMetadata[writeIndex] = expanded;
                     this.pendingTimesUs[writeIndex] = this.inputBuffer.timestampUs;
                     this.queueSize = count + 1;
                  }
               }
            }
         } else if(result == -5) {
            this.lastTimeUs = Assertions.checkNotNull(formatHolder.format).subsampleOffsetUs;
         }
      }

      if(this.queueSize > 0) {
         long[] times = this.pendingTimesUs;
         int index = this.readIndex;
         // Only the oldest item is checked, and it is due once its time is at or before
         // positionUs; later items wait for later render calls.
         if(times[index] <= positionUs) {
            this.dispatchMetadata(Util.castNonNull(this.pendingMetadata[index]));
            Metadata[] pending = this.pendingMetadata;
            int current = this.readIndex;
            pending[current] = null;
            // Example: dispatching from slot 4 moves readIndex to (4 + 1) % 5 = 0.
            this.readIndex = (current + 1) % 5;
            --this.queueSize;
         }
      }

   }
   @Override
   public void onStreamChanged(InputFormatEvent[] formats, long offsetUs) {
      // Only the first format of the new stream picks the decoder.
      this.decoder = this.decoderFactory.createDecoder(formats[0]);
   }
}
