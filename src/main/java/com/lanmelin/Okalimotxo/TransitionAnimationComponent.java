/*
 * Moves a text in a straight line from where it sits at construction to a fixed destination. The
 * constructor stores the start point and offset; Update, called each frame after StartAnimation,
 * advances the elapsed time and places the text at the matching fraction of the way.
 */
package com.lanmelin.Okalimotxo;

import org.anddev.andengine.entity.text.Text;

public class TransitionAnimationComponent extends AnimatedComponent{
	float sourcePositionX;
	float sourcePositionY;
	float positionDeltaX;
	float positionDeltaY;
	
	TransitionAnimationComponent(Text text,float _duration,float _currentDestinationX,float _currentDestinationY)
	{
		super(text,_duration);
		currentDestinationX = _currentDestinationX;
		currentDestinationY = _currentDestinationY;
		// Start and offset come from the text's position at this moment, so moving the text later
		// does not change the path.
		positionDeltaX = currentDestinationX - this.text.getX();
		positionDeltaY = currentDestinationY - this.text.getY();
		sourcePositionX = this.text.getX();
		sourcePositionY = this.text.getY();
	}
	
	public void Update(float pSecondsElapsed){
		if(isAnimating)
		{
			AccumulateElapsedTime(pSecondsElapsed);
			// Once elapsed passes the duration the text snaps to the destination and isDone is
			// set; with duration 0.5, 0.25 seconds in gives percent 0.5, halfway.
			if(elapsed > duration){
				isAnimating = false;
				isDone = true;
				this.text.setPosition(currentDestinationX, currentDestinationY);
				elapsed = 0;
			}else{
			percent = elapsed/duration;
			float pX = sourcePositionX + (positionDeltaX*percent);
			float pY = sourcePositionY + (positionDeltaY*percent);
			this.text.setPosition(pX, pY);
			}
		}	
	}
	

}
