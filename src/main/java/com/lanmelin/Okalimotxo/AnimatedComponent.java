/*
 * Holds the shared timing state for an animated text: the constructor zeroes elapsed time and
 * percent and clears the flags, StartAnimation raises isAnimating, and subclasses add per-frame
 * seconds through AccumulateElapsedTime.
 */
package com.lanmelin.Okalimotxo;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;

public class AnimatedComponent {
	public Text text;
	public Sprite playerImg;
	float currentDestinationX;
	float currentDestinationY;
	float elapsed,duration,percent;
	/**
	 * Boxed Booleans, but the constructor sets all three to false, so none is null after
	 * construction.
	 */
	Boolean isStarted,isDone,isAnimating;
	
	AnimatedComponent(Text _text,float _duration){
		text = _text;
		duration = _duration;
		isStarted = isDone = isAnimating = false;
		elapsed = 0;
		percent = 0;
	}
	
	public void StartAnimation(){
		isAnimating = true;
	}
	public void AccumulateElapsedTime(float pSecondsElapsed){
		elapsed += pSecondsElapsed;
	}
	
}
