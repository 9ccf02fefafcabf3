/*
 * A player holding a board square index, a lost-turn flag and a name text wrapped in a 0.5-second
 * transition animation; SetPositionName moves the text directly, outside the animation.
 */
package com.lanmelin.Okalimotxo;

import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;

public class Player{
	int posCasilla;
	public TransitionAnimationComponent playerName;
	boolean turnLost;
	
	Player(String _name,int _posCasilla,Font _font){
		playerName = new TransitionAnimationComponent(new Text
				(0, 0,_font, _name),0.5f,0,0);
		posCasilla = _posCasilla;
		turnLost = false;
	}	
	
	public void SetPositionName(float posX,float posY)
	{	playerName.text.setPosition(posX, posY);}
}
