package com.galsavio.android.uvp.player.dao;

import f.j.b.a.n0.b;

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
	public final List<b> cues;
	
	public SubtitleCue(List<b> subtitleCues){
		this.cues=subtitleCues;
	}
	
	public List<b> getCue(){
		return cues;
	}
	
	
}
