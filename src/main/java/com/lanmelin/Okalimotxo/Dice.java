/*
 * A six-faced die sprite that, while animating, shows a random face each frame until its duration
 * runs out, then holds the last face one more second before stopping. StartAnimation sets the
 * duration and restarts the cycle; numFace keeps the shown face, 1 to 6.
 */
package com.lanmelin.Okalimotxo;

import java.util.Random;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Dice extends Sprite{
	float posTextureX,posTextureY,duration,elapsed;
	TextureRegion pTextureRegion;
	boolean isAnimate,touched;
	int numFacesDice,numFace;
	
	public Dice(float pX, float pY,
			TextureRegion _pTextureRegion) {
		super(pX, pY, _pTextureRegion);
		pTextureRegion = _pTextureRegion;
		posTextureX = pTextureRegion.getTexturePositionX();
		posTextureY = pTextureRegion.getTexturePositionY();
		this.setScale(0.8f);
		duration = 0;
		elapsed = 0;
		isAnimate = true;
		numFacesDice = 6;
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed){
		if(isAnimate){
			Random rn = new Random();
			AccumulateElapsedTime(pSecondsElapsed);
			// With a duration of 2, faces change while elapsed is at most 2, stay fixed until
			// elapsed passes 3, and then the animation ends and elapsed resets.
			if(elapsed > duration){
				if(elapsed > 1+duration){
					isAnimate = false;
					elapsed = 0;
				}
			}else{
				numFace = rn.nextInt(numFacesDice);
				numFace++;
				// Faces sit side by side 70 pixels apart in the texture, so face 3 starts at x =
				// 140.
				pTextureRegion.setTexturePosition((numFace-1)*70, 0);
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	 }
	
	private void AccumulateElapsedTime(float pSecondsElapsed){
		elapsed += pSecondsElapsed;
	}
	
	public void StartAnimation(float _duration){
		isAnimate = true;
		duration = _duration;
	}
	
	public void setTransparency(float a)
	{
		setAlpha(a);
	}
}
