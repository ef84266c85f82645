package com.galsavio.android.uvp.player.dao;

import com.google.android.exoplayer2.text.Cue;

import java.io.Serializable;
import java.util.List;

/**
 * This class holds a list of subtitle cues
 */
public final class SubtitleCue implements Serializable{
	/**
	 * The list is kept as given, not copied, so later changes by the caller show through cues and
	 * getCue.
	 */
	public final List<Cue> cues;
	
	public SubtitleCue(List<Cue> subtitleCues){
		this.cues=subtitleCues;
	}
	
	public List<Cue> getCue(){
		return cues;
	}
	
	
}
