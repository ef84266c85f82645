/*
 * Plays video into an off-screen texture and redraws it each display frame as a 360-degree scene,
 * viewed through a camera set by yaw and pitch. The view starts hidden. setPlayerId creates the
 * VideoPlayer, and setVideoData reads the display flags, makes the view visible and calls
 * initialize. The renderer starts either in onSurfaceTextureAvailable, when videoData is already
 * set, or later in initialize from the stored surface arguments. Renderer.onSurfaceAvailable
 * builds the EGL target, hands the player a texture-backed Surface and posts a Choreographer
 * callback, which redraws on each vsync. release() stops that loop and frees the player and GL
 * objects.
 */
package com.galsavio.android.uvp.player.ui;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.galsavio.android.uvp.player.core.PlayListManager;
import com.galsavio.android.uvp.player.core.UVPInline;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.dao.VideoPlayerInterface;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoData;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;
import com.galsavio.android.uvp.player.vr.EGLRenderTarget;
import com.galsavio.android.uvp.player.vr.GLHelpers;
import com.galsavio.android.uvp.player.vr.SphericalSceneRenderer;

/**
 * TextureView that renders 360 video through a spherical scene.
 */
public final class VR360TextureView extends TextureView implements VideoPlayerInterface {
	
	/**
	 * updateCamera uses the stored yaw and pitch only for these two types; any other value puts
	 * the eye at (0, 100, 0).
	 */
	public static final int MOVEMENT_TYPE_GESTURE = 1;
	public static final int MOVEMENT_TYPE_SENSOR = 2;
	
	public static final String TAG = VR360TextureView.class.getSimpleName();
	
	public static final int MIN_SDK =  17; // JellyBean 4.2

	public VideoPlayer videoPlayer;
	public Renderer renderer;
	public boolean surfaceReady;
	public UVPInline playerReadyCallback;
	public VideoData videoData;
	public String playerId;
	
	public Surface rendererSurface;
	
	/**
	 * Holds the surface, width and height from the last onSurfaceTextureAvailable, so initialize
	 * can start the renderer once videoData arrives; cleared on destroy so a dead surface is never
	 * reused.
	 */
	public final Object[] pendingSurfaceArgs = new Object[3];
	
	/**
	 * Set when a renderer start is attempted; initialize checks it so the stored arguments cannot
	 * start a second one.
	 */
	public boolean surfaceHandled;
	
	/**
	 * Used with lastFrameTime by drawFrame to count drawn frames per one-second window.
	 */
	public int frameCount;
	public long lastFrameTime;
	
	public boolean spherical;
	public boolean stereo;
	public int movementType;
	

	public VR360TextureView(Context context) {
		this(context, null);
	}

	public VR360TextureView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	
	public VR360TextureView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Hidden until setVideoData receives non-null data.
		this.setVisibility(View.GONE);
		surfaceHandled = false;
		
		this.setSurfaceTextureListener(surfaceTextureListener);
	}
	
	public static void applyMovementType(VR360TextureView ctx, int movementType){
		ctx.setMovementType(movementType);
	}
	
	private void setMovementType(int type){
		this.movementType = type;
	}
	
	public final SurfaceTextureListener surfaceTextureListener = new SurfaceTextureListener() {
		@Override
		public void onSurfaceTextureAvailable(final SurfaceTexture surface, int width, int height) {
			// Without videoData the surface is only stored below, and initialize starts the
			// renderer later.
			if(videoData !=null)
			{
				surfaceHandled = true;
				startRenderer(surface, width, height);
			}
			pendingSurfaceArgs[0] = (Object)surface;
			pendingSurfaceArgs[1] = (Object)width;
			pendingSurfaceArgs[2] = (Object)height;
		}
		
		@Override
		public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
			//Not used
		}

		@Override
		public boolean onSurfaceTextureDestroyed(final SurfaceTexture surface) {
			pendingSurfaceArgs[0] = null;
			pendingSurfaceArgs[1] = null;
			pendingSurfaceArgs[2] = null;
			
			release();
			setSurfaceTextureListener(null);
			if(surface != null)
				surface.release();
			
			// Returning false leaves releasing the SurfaceTexture to this code, which the release
			// call above already does.
			return false;
		}
		
		// Invoked every time frameAvailable 
		@Override
		public void onSurfaceTextureUpdated(SurfaceTexture surface) {
			//Not used
		}
	};
	
	/**
	 * The Renderer is created once and reused; any setup exception is only logged, and only in
	 * debug mode.
	 */
	public final void startRenderer(SurfaceTexture lSurfaceTexture, int lWidth, int lHeight) {
		if(renderer == null){
			renderer = new Renderer();
		}
		
		try {
			renderer.onSurfaceAvailable(lSurfaceTexture, lWidth, lHeight);
		}catch (Exception e) {
			if(UVPAPI.getInstance().isDebugMode())
				LogManager.getInstance().error(TAG, Util.concatenate("Exception (109): ", e.getMessage()));
		}
	}
	
	
	
	/**
	 * renderTarget is fixed at construction, so a Renderer built while videoData is null never
	 * gets a render surface and never draws.
	 */
	public class Renderer {
		public final EGLRenderTarget renderTarget;
		public final Choreographer.FrameCallback frameCallback = new FrameTicker();
		/**
		 * -1 means no external texture is allocated; release checks this before deleting.
		 */
		public int textureId = -1;
		public SurfaceTexture surfaceTexture;

		/**
		 * Set by the frame-available listener; redrawRequested is set by move; drawFrame draws
		 * when either is set.
		 */
		public boolean frameDirty;
		public boolean redrawRequested;
		public float pitch;
		public float yaw;

		/**
		 * 4x4 column-major matrices as used by android.opengl.Matrix, passed to the scene renderer
		 * on every draw.
		 */
		public final float[] textureMatrix = new float[16];
		public final float[] rotationMatrix = new float[16];
		public final float[] viewMatrix = new float[16];
		public final float[] projectionMatrix = new float[16];

		public final float[] eyePosition = new float[3];

		public SphericalSceneRenderer sceneRenderer = null;

		public Renderer() {
			renderTarget = (videoData != null) ? new EGLRenderTarget(playerId, videoData) : null;
		}

		/**
		 * Called when the surface becomes available
		 */
		public void onSurfaceAvailable(SurfaceTexture surface, int width, int height) throws Exception {
			if(UVPAPI.getInstance().isDebugMode())
				LogManager.getInstance().debug(TAG, "VR360 Surface Created");
			
			// The render surface is created and made usable before any GL call below, including
			// texture generation in getRendererSurface; the player only gets its Surface after
			// that.
			if (renderTarget != null) {
				renderTarget.createRenderSurface(surface);
				surfaceReady = true;
				Choreographer.getInstance().postFrameCallback(frameCallback);
				GLES20.glViewport(0, 0, width, height);
				GLHelpers.checkGlError("glViewPort");
				// Aspect ratio for a 70-degree field of view, e.g. 1920x1080 gives 1.78; the 1 to
				// 1000 depth range contains the camera distance of 100 used by updateCamera.
				float z = (float) width / (float) height;
				Matrix.perspectiveM(projectionMatrix, 0, 70, z, 1, 1000f);
				Matrix.setIdentityM(viewMatrix, 0);
				Matrix.setRotateM(rotationMatrix, 0, 90, 1.0f, 0.0f, 0.0f);
				GLES20.glClearColor(0f, 0f, 0f, 1);
				sceneRenderer = new SphericalSceneRenderer(getContext());
				
				
				if(surfaceReady){
					if (renderer == null)
						throw new PlaybackException("Renderer Not Ready", null);
					
					rendererSurface = getRendererSurface();
					videoPlayer.setSurface(rendererSurface);
					if(videoData != null){
						Util.loadConfigurations(playerId, videoData);
						// A stored value under this key is passed to seekTo before the player is
						// enabled, without sending an event.
						if(videoData.getMetadata(Integer.valueOf(602)) != null){
							videoPlayer.seekTo((Long)videoData.getMetadata(Integer.valueOf(602)), false);
						}	
						videoPlayer.enable();
						videoPlayer.setPlayWhenReady(videoData.isAutoPlay(), false);					
					}
					try {
						if(playerReadyCallback != null)
							playerReadyCallback.vr360Callback();
					} catch (UVPAPIException e) {
						throw new PlaybackException("Renderer Not Ready", e);
					}	

					// Play or pause is chosen from a fresh lookup by playerId, without sending an
					// event.
					VideoData videoData = Util.getVideoData(playerId);
					if (videoData != null && videoData.isAutoPlay())
						play(false);
					else
						pause(false);	
				}
				
				Util.sendEventNotification(new UVPEvent(playerId, 16, 8));
			}
			
			if(videoData != null){
				// Both keys are expected to hold Integer values; unboxing a missing one throws,
				// and startRenderer then only logs it.
				pitch = (Integer)videoData.getMetadata(Integer.valueOf(700));
				yaw = (Integer)videoData.getMetadata(Integer.valueOf(701));
			}
			
			surfaceReady = true;
		}

		/**
		 * Returns without reposting when there is no scene renderer or valid context, which ends
		 * the frame loop. Otherwise it reposts before drawing, so the loop continues even if
		 * drawing throws and FrameTicker catches it.
		 */
		public final synchronized void drawFrame() {
			if (sceneRenderer == null) {
				return;
			}
			if (renderTarget == null || renderTarget.hasNoValidContext()) {
				return;
			}
			
			Choreographer.getInstance().postFrameCallback(frameCallback);
			

			if (frameDirty || redrawRequested) {
				renderTarget.makeCurrent();
				// Latches the newest video frame into the external texture; this needs the context
				// made current on the line above.
				surfaceTexture.updateTexImage();
				surfaceTexture.getTransformMatrix(textureMatrix);
				updateCamera(movementType);
				
				// stereo takes precedence; the spherical flag only affects the mono path.
				if (stereo)
					sceneRenderer.onDrawFrame3D(textureId, textureMatrix, rotationMatrix, viewMatrix, projectionMatrix, getWidth(), getHeight());
				else 
					sceneRenderer.onDrawFrame(textureId, textureMatrix, rotationMatrix, viewMatrix, projectionMatrix, spherical, getWidth(), getHeight());
				
				renderTarget.swapBuffers();
				
				if (frameDirty) {
					frameDirty = false;
				}
				if (redrawRequested) {
					redrawRequested = false;
				}
				
				// Counts only frames actually drawn. The first frame starts the window at 1.
				// Frames under 1000 ms later increment the count. The first frame at or after 1000
				// ms stores the count, e.g. 30, under metadata key 703 and restarts at 1.
				long ms = System.currentTimeMillis();
				// count how many frames per second
				if (lastFrameTime == 0) {
					lastFrameTime = ms;
					frameCount = 1;
				} else {
					if ((ms-lastFrameTime)<1000 ) { //Set interval at 1 sec
						frameCount ++;
					} else {
						lastFrameTime = ms;
						if(videoData != null)
							videoData.setMetadata(Util.getInternalMethodKeyTag(), 703, frameCount);
						frameCount = 1;
					}
				}
			}
		}

		/**
		 * Recompute the position of the camera based on the movement type and
		 * current yaw/pitch
		 */
		public final void updateCamera(int movementType) {
			float lYaw = 0;	
			float lPitch = 0;
			
			// Use the current yaw/pitch only for gesture or sensor movement
			if(movementType == MOVEMENT_TYPE_GESTURE || movementType == MOVEMENT_TYPE_SENSOR){
				// The clamp is written back to the field, keeping the eye off the poles. Pitch is
				// turned into an angle from the vertical: pitch 0 and yaw 0 give 90 degrees and an
				// eye at (100, 0, 0); pitch 85 gives 5 degrees and a height of about 99.6.
				pitch = Math.max(-85f, Math.min(85f, pitch));

				lPitch = (float) Math.toRadians(90 - pitch);
				lYaw = (float) Math.toRadians(yaw);
			}

			// place the eye
			eyePosition[0] = (float) (100f * Math.sin(lPitch) * Math.cos(lYaw));
			eyePosition[1] = (float) (100f * Math.cos(lPitch));
			eyePosition[2] = (float) (100f * Math.sin(lPitch) * Math.sin(lYaw));

			// now look at a point in the center of the globe
			Matrix.setLookAtM(viewMatrix, 0, eyePosition[0], eyePosition[1], eyePosition[2], 0f, 0f, 0f, 0f, 1f, 0f);

			// Invert X axis (equivalent to mirror image).
			Matrix.scaleM(viewMatrix, 0, -1f, 1f, 1f);
		}

		/**
		 * Draws through the view's current renderer field; errors are logged only in debug mode so
		 * a bad frame does not crash the Choreographer.
		 */
		public class FrameTicker implements Choreographer.FrameCallback {

			@Override
			public void doFrame(long frameTimeNanos) {
				try{
					if(renderer!=null){
						renderer.drawFrame();
					}
				}catch (Exception e) {
					if(UVPAPI.getInstance().isDebugMode())
						LogManager.getInstance().error(TAG, Util.concatenate("Exception (108): ", e.getMessage()));
				}
			}
		}

	}
	
	/**
	 * Each call allocates a new external texture and SurfaceTexture. New frames mark the renderer
	 * dirty so the next vsync draws them. Throws when no GL context exists and returns null when
	 * there is no renderer.
	 */
	public Surface getRendererSurface(){
		if(renderer != null){
			if (renderer.renderTarget == null || renderer.renderTarget.hasNoValidContext()) {
				throw new IllegalStateException("No GL Context");
			}
			
			renderer.textureId = GLHelpers.generateExternalTexture();		
			renderer.surfaceTexture = new SurfaceTexture(renderer.textureId);
			renderer.surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
				@Override
				public void onFrameAvailable(SurfaceTexture surfaceTexture) {
					renderer.frameDirty = true;
				}
			});
			
			this.rendererSurface = new Surface(renderer.surfaceTexture);
			
			return this.rendererSurface;
		}else
			return null;
	}
	
	/**
	 * Ignored before a renderer exists; the pitch passed in is clamped later by updateCamera, not
	 * here.
	 */
	public void move(int movementType, float yaw, float pitch) {
		if(renderer != null){
			applyMovementType(this, movementType);
			renderer.yaw = yaw;
			renderer.pitch = pitch;
			renderer.redrawRequested = true;
		}
	}

	@Override
	public VideoPlayer getInternalVideoPlayer() {
		return this.videoPlayer;
	}

	@Override
	public String getPlayerId() {
		return this.playerId;
	}

	@Override
	public VideoData getVideoData() {
		return this.videoData;
	}

	@Override
	public void initialize(String methodCode) {
		// Acts only for the internal key tag, and only when a surface has been stored and no start
		// was attempted yet.
		if(methodCode.equals(Util.getInternalMethodKeyTag())){
			if(!surfaceHandled){
				if((surfaceTextureListener != null) && (pendingSurfaceArgs[0] != null && pendingSurfaceArgs[1] != null && pendingSurfaceArgs[2] != null)){ 
					surfaceHandled = true;
					startRenderer((SurfaceTexture)pendingSurfaceArgs[0], (Integer)pendingSurfaceArgs[1], (Integer)pendingSurfaceArgs[2]);
				}
			}
		}
	}

	@Override
	public boolean isPlaying() {
		return (videoPlayer == null) ? false : videoPlayer.isPlaying();
	}

	@Override
	public void pause(boolean sendEvent) {
		if(videoPlayer!=null)
			videoPlayer.setPlayWhenReady(false, sendEvent);
	}

	@Override
	public void play(boolean sendEvent) {
		if(videoPlayer!=null)
			videoPlayer.setPlayWhenReady(true, sendEvent);
	}

	@Override
	public void seekTo(boolean sendEvent, long position) {
		if(videoPlayer!=null)
			videoPlayer.seekTo(position, sendEvent);
	}

	/**
	 * A new player is created and enabled for the given id on every call, whatever the methodCode;
	 * only storing the id depends on the key tag.
	 */
	@Override
	public void setPlayerId(String methodCode, String playerId) {
		if(methodCode.equals(Util.getInternalMethodKeyTag()))
			this.playerId = playerId;
		
		videoPlayer = PlayListManager.getInstance().newVideoPlayer(playerId, false);
		videoPlayer.enable();
	}
	
	public void setPlayerReadyCallback(UVPInline callback){
		this.playerReadyCallback = callback;
	}

	@Override
	public void setVideoData(String methodCode, VideoData videoData) {
		// Missing flags default to false and movement resets to gesture. Null data only clears the
		// fields and resets surfaceReady.
		if(methodCode.equals(Util.getInternalMethodKeyTag())){
			this.surfaceReady = false;
			this.videoData = videoData;
			if(videoData!=null){
				videoData.getContext();
				
				this.spherical = false;
				if(videoData.getMetadata(Integer.valueOf(702))!=null)
					this.spherical = (Boolean)videoData.getMetadata(Integer.valueOf(702));
				
				this.stereo = false;
				if(videoData.getMetadata(Integer.valueOf(705))!=null)
					this.stereo = (Boolean)videoData.getMetadata(Integer.valueOf(705));
				
				setMovementType(MOVEMENT_TYPE_GESTURE);
					
				initialize(Util.getInternalMethodKeyTag());
				setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void stop(boolean sendEvent) {
		// Does nothing when no player exists; otherwise stops it and then tears everything down.
		if(videoPlayer!=null){
			videoPlayer.stop(sendEvent);
			this.release();
		}
		
	}

	public void release() {
		// The player is released whenever it exists; renderer resources only when a renderer exists.
		if(videoPlayer != null){
			videoPlayer.disable();
			videoPlayer.release();
			if(renderer == null){
				videoPlayer = null;
				return;
			}
			
			try{
				if(videoPlayer != null){
					videoPlayer = null;
					// Removing the callback first ends the draw loop, so drawFrame cannot touch
					// the texture or SurfaceTexture freed below.
					Choreographer.getInstance().removeFrameCallback(renderer.frameCallback);
					if (renderer.textureId != -1) {
						GLES20.glDeleteTextures(1, new int[]{renderer.textureId}, 0);
						renderer.textureId = -1;
					}
					if (renderer.surfaceTexture != null) {
						renderer.surfaceTexture.release();
						renderer.surfaceTexture = null;
						renderer.frameDirty = false;
					}
					renderer.redrawRequested = false;
				}
				// Detaches this view from later surface callbacks, so a new surface will not
				// restart the renderer.
				this.setSurfaceTextureListener(null);
			}catch (Exception e) {
				if(UVPAPI.getInstance().isDebugMode())
					LogManager.getInstance().error(TAG, Util.concatenate("Exception (111): ", e.getMessage()));
			}
		}
	}
}
