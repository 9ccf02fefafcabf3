/* Stand-in for AndEngine's IMenuItem (GLES1). */
package org.anddev.andengine.entity.scene.menu.item;

public interface IMenuItem {
	int getID();

	void onSelected();

	void onUnselected();
}
