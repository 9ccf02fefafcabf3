/*
 * Runs a turn-based board game on a 69-square board. Players come from the device contacts or are
 * typed in by hand, and each takes turns rolling a die while a smooth camera follows their square.
 * onLoadEngine builds the camera and engine, and onLoadResources loads textures and fonts and then
 * calls InitResources. InitResources builds the touchable sprites, reads the contacts and prepares
 * the player dialog. onLoadScene attaches everything, opens that dialog and registers an update
 * handler that steps a per-turn state machine on every frame. Dialog callbacks fill players and
 * switch GameState to playing, and touch handlers set flags (touched, playerState, turnPlayers)
 * that the next frame reads.
 */
package com.lanmelin.Okalimotxo;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.provider.Contacts;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.mobfox.sdk.MobFoxView;
import com.mobfox.sdk.Mode;

import java.util.ArrayList;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.SmoothCamera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class Okalimotxo extends LayoutGameActivity {
	// =========================================================== Constants
	
	private static final int CAMERA_WIDTH = 800;
 	/**
 	 * Logical camera size in pixels. RatioResolutionPolicy scales it to the screen while keeping
 	 * the 800:480 ratio.
 	 */
 	private static final int CAMERA_HEIGHT = 480;
 	private static final int maxPlayers= 32;
	/**
	 * onUpdate acts only in playing. In select (while the player dialogs are open) and in gameover
	 * each frame does nothing.
	 */
	enum State { select, playing, gameover };
	/**
	 * Steps of one turn in the order they normally run. checkSquare can send a player back to
	 * initPositions for another roll, and the continue button or square 69 moves on to nextPlayer.
	 */
	enum PlayerState { initPositions, moveToPlayer, throwDice, moveToSquare, checkSquare, nextPlayer };
	
	private Font mFont;
	
	private SmoothCamera mSmoothCamera;
	
	Scene scene;
	
	
	//=============Ocalimocho
	private TextureRegion mBgTextureRegion;
	private BitmapTextureAtlas mBitmapTextureAtlas;
	//=============Board
	private BitmapTextureAtlas mBoardTexture;
	private TextureRegion mBoardTextureRegion;
	//============Font
	private BitmapTextureAtlas mFontTexture;
	private BitmapTextureAtlas mCustomFontTexture;
	private Font mCustomFont;
	//==========Dice
	private BitmapTextureAtlas mDiceTexture;
	/**
	 * One region per die face, where index 0 holds the image for face 1.
	 */
	private TextureRegion[] mDiceTextureRegion;
	//========VasoButtonContinue
	private BitmapTextureAtlas mVasoButtonTexture;
	private TextureRegion mVasoButtonTextureRegion;
	Sprite continueButton;
	//++++++++
	private BitmapTextureAtlas mNuevaPartidaTexture;
	private TextureRegion mNuevaPartidaTextureRegion;
	Sprite NuevaPartida;
	private BitmapTextureAtlas mVasoSalirTexture;
	private TextureRegion mVasoSalirTextureRegion;
	Sprite Salir;
	

	Board board;
	Dice dice;
	/**
	 * Written by dialog callbacks on the UI thread and read by onUpdate on the engine's update
	 * thread.
	 */
	volatile State GameState;
	ArrayList<String> contactNames;
	
	ArrayList<Player> players;
	Player actualPlayer;
	PlayerState playerState;
	/**
	 * Index of the first player who has not finished a turn in this round, or -1 once all have. It
	 * is recomputed every frame.
	 */
	int indexPlayer;
	Text turnLost;
	/**
	 * One flag per player, set true when that player's turn ends. When every flag is true,
	 * nextPlayer clears them all to start a new round.
	 */
	boolean[] turnPlayers;
	Dice squareDice;
	
	/**
	 * Camera center seen on the previous frame. moveToPlayer and moveToSquare treat two equal
	 * consecutive centers as the camera having stopped.
	 */
	float cameraPositionY;
	float cameraPositionX;
	Square square;
	
	final int centerX = 400;
    final int centerY = 240;
    ArrayList<String> listContactNames;
    
    private RelativeLayout layout;
	  
    /**
     * Created while the activity is constructed, so posted runnables run on that thread's looper,
     * where the ad views can be changed.
     */
    final Handler adsHandler = new Handler();  
    
    private MobFoxView mobfoxView;
    private static final String MOBFOX_PUBLISHER_ID =

    	    /**
    	     * ADD MOBFOX PUBLISHER ID HERE
    	     */

    	    "YOUR_MOBFOX_PUBLISHER_ID"

    	    /**
    	     * END OF ADD MOBFOX PUBLISHER ID HERE
    	     */

    	    ;

    	     

    	    final Runnable unshowAdsRunnable = new Runnable() {

    	        public void run() {

    	            unshowAds();

    	        }

    	    };

    	     

    	    final Runnable showAdsRunnable = new Runnable() {

    	        public void run() {

    	            showAds();

    	        }

    	    };
    
	ContactAPI contactAPI;
    
    /////////////
    //Alert Agenda
    CharSequence[] contacts;
    /**
     * Parallel to contacts: entry i is true when contact i is ticked in the dialog. It is also the
     * dialog's initial check state.
     */
    boolean[] selectedContactNames;
    AlertDialog.Builder builder;
    AlertDialog alertAgenda;
    //Alert Manual Names Players
    AlertDialog alertQuestionNamesPlayers;
    AlertDialog alertManualNamesPlayers;
	   
    //=========================================================== Private Methods
    private void InitResources(){ 
    
    	InitAds();
    	
        //++++++++++++++++++INTERFACE
        dice = new Dice(0, 0, mDiceTextureRegion[0]){
        	// A press starts the roll animation and sets touched. The update loop reads numFace
        	// only once touched is set and the animation has ended. Returning true consumes the
        	// event.
        	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
        		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
        			dice.StartAnimation(2);
        			dice.touched= true;
        		}
        		return true;
        	}
        };
        // The extra die for special squares. It unregisters its own touch area on the first press,
        // so it can be rolled only once each time it appears.
        squareDice= new Dice(0, 0, mDiceTextureRegion[0].clone()){
        	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
        		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
        			squareDice.StartAnimation(2);
        			squareDice.touched= true;
        			scene.unregisterTouchArea(squareDice);
        		}
        		return true;
        	}
        };
        // Ends the current turn. It marks the player as done in turnPlayers, hides their name and
        // zooms out, so the next frame picks the next unplayed player. The lost-turn flag is
        // cleared only when the message is showing, so a player who lands on square 17 keeps the
        // flag until their following turn has been skipped.
        continueButton= new Sprite(0,0, mVasoButtonTextureRegion){
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
            	switch (pSceneTouchEvent.getAction()){
            	case TouchEvent.ACTION_DOWN:
            		if (turnLost.isVisible()){
            			turnLost.setVisible(false);
            			actualPlayer.turnLost= false;
            		}
            		playerState= PlayerState.nextPlayer;
            		turnPlayers[indexPlayer]= true;
            		actualPlayer.playerName.text.setVisible(false);
            		UnShowContinueButton();
				    mSmoothCamera.setZoomFactor(2);
                    break;
            	}
            	return true;
            }
        };
        // Starts a new game with the same players. It clears every turn flag, puts everyone back
        // on square 1 and restarts the turn machine at initPositions.
        NuevaPartida= new Sprite(330,260, mNuevaPartidaTextureRegion){
        	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
	        	switch (pSceneTouchEvent.getAction()){
	        	case TouchEvent.ACTION_DOWN:
	        		for (int i=0; i<turnPlayers.length; i++)
	            		turnPlayers[i]= false;
	            	
	            	for (int i=0; i<players.size(); i++)
	            		players.get(i).posCasilla= 1;
	            	
	                GameState= State.playing;
	                playerState= PlayerState.initPositions;
	                UnShowGameButtons();
	                break;
	        	}
	        	return true;
	        }
        };
        Salir= new Sprite(650, 260, mVasoSalirTextureRegion){
        	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
	        	switch (pSceneTouchEvent.getAction()){
	        	case TouchEvent.ACTION_DOWN:
	        		ReturnMainMenu();
	            	break;
	        	}
	        	return true;
	        }
        };
        turnLost= new Text(0,0,mFont,"Turno perdido");
        //++++++++++++++++Initialize
    	cameraPositionY= 0;
        cameraPositionX= 0;
        
        // Stays in select until the dialog chain adds players and InitGamePlaying switches to
        // playing.
        GameState= State.select;
        
        
        contactNames= new ArrayList<String>();
        players= new ArrayList<Player>();
    	listContactNames= new ArrayList<String>();
    	contactAPI= new ContactAPI();
        // Order matters here. LoadContacts fills contactNames, GetContactNames turns it into the
        // array, and both arrays must exist before the dialog is built from them.
        LoadContacts();
        GetContactNames();
        selectedContactNames= new boolean[contacts.length];
        InitAgendaNamePlayers();
        
    }
	
	/**
	 * Builds, but does not show, the multi-choice contact picker (onLoadScene shows it). Both OK
	 * and Cancel go on to the manual-entry question, and the ticks stay in selectedContactNames
	 * until InitGamePlaying turns them into players.
	 */
	private void InitAgendaNamePlayers(){
		builder = new AlertDialog.Builder(this);
	    builder.setTitle("Elige jugadores");
	    	
	    builder.setMultiChoiceItems(contacts, selectedContactNames, new DialogInterface.OnMultiChoiceClickListener(){
	   		public void onClick(DialogInterface dialog, int which, boolean isChecked) {
	   			if (isChecked){
	   				selectedContactNames[which]= true;
	   				System.out.println("Contacto seleccionado "+ which);
	   			}
	   			else
	   				selectedContactNames[which]= false;
	   		}
	    });
	    	
	    builder.setPositiveButton(R.string.alert_dialog_ok,
	       	    new DialogInterface.OnClickListener() {
	    	        public void onClick(DialogInterface dialog, int whichButton) {
	    	        	QuestionNamesPlayers();

	    	        }
	       	    });
	       	    
	    builder.setNegativeButton(R.string.alert_dialog_cancel,
	    	    new DialogInterface.OnClickListener() {
	    	        public void onClick(DialogInterface dialog, int whichButton) {
	    	        	QuestionNamesPlayers();
	    	            dialog.cancel();
	    	        }
	    	    });
	    alertAgenda= builder.create();
		
	}
	
	/**
	 * "Si" opens manual entry. "No" starts the game, or returns to the main menu when nobody was
	 * picked.
	 */
	private void QuestionNamesPlayers() {
	    	
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("¿Introducir nombres manualmente?(para jugadores que no están en tu agenda)")
		.setCancelable(false)
		.setPositiveButton("Si", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				InitManualNamesPlayers();
			}
		})
		.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				InitGamePlaying();
				if (players.size()>0){
					dialog.cancel();
				}
				else{
					ReturnMainMenu();
				}
			}
		});
		alertQuestionNamesPlayers = builder.create();
		alertQuestionNamesPlayers.show();
	    	
	}

	/**
	 * Each "Añadir" adds a non-empty name as a player on square 1 and then reopens this dialog, so
	 * names are entered one at a time until "Finalizar". Empty text adds nothing but still reopens
	 * it.
	 */
	private void InitManualNamesPlayers() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Introducción manual de jugadores");

		// Set an EditText view to get user input 
		final EditText input = new EditText(this);
		builder.setView(input);

		builder.setPositiveButton("Añadir", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				String namePlayer= input.getText().toString();
				if (namePlayer.length()>0)
					players.add(new Player(namePlayer,1,mCustomFont));
				InitManualNamesPlayers();
			}
		});
		builder.setNegativeButton("Finalizar", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				InitGamePlaying();
				if (players.size()>0){
					dialog.cancel();
				}
				else{
					ReturnMainMenu();
				}
			}
		});

		alertManualNamesPlayers= builder.create();
		alertManualNamesPlayers.show();
	}
	/**
	 * Appends ticked contacts after any manually typed names, so typed players take their turns
	 * first.
	 */
	private void AddSelectedContactPlayers(){
		for (int i=0; i<selectedContactNames.length; i++){
			if (selectedContactNames[i])
				players.add(new Player(contacts[i].toString(),1, mCustomFont));
		}
	}
	
	/**
	 * Runs once when the dialog chain ends. turnPlayers is sized here, after every player has been
	 * added, so it has one flag per player.
	 */
	private void InitGamePlaying(){
		//Añadir players before play
		AddSelectedContactPlayers();
		turnPlayers= new boolean[players.size()];
		
		playerState= PlayerState.initPositions;
		
		AttachPlayerNames();
		// Set last, and only with players, so the update thread sees a whole game or none.
		if (players.size()>0)
			GameState= State.playing;
	}
	
	private void LoadContacts(){
		// A "Sdk3" result from ContactAPI selects the legacy Contacts.People provider. Anything
		// else uses ContactsContract.
		if (ContactAPI.getContactAPI().equals("Sdk3")){
			LoadContactsAndroid1X();
        }
        else{
        	LoadContactsAndroid2X();
        }
	}

	private void LoadContactsAndroid2X()
	{
		// Queries every contact row with all columns and keeps only the display_name column of
		// each one.
		Cursor people = getContentResolver().query(
                ContactsContract.Contacts.CONTENT_URI, null, null, null, null);

        while (people.moveToNext()) {
            int nameFieldColumnIndex = people.getColumnIndex("display_name");
            String contact = people.getString(nameFieldColumnIndex);
            contactNames.add(contact);
        }
        people.close();
	}
	private void LoadContactsAndroid1X()	
    {   
        String name;
        
        ContentResolver cr = getContentResolver();
        Cursor cur = cr.query(Contacts.People.CONTENT_URI, 
                          null, null, null, null);

        if (cur.getCount() > 0) 
        {
              while (cur.moveToNext()) 
              {
                   name = cur.getString(cur.getColumnIndex(Contacts.People.DISPLAY_NAME));
                   contactNames.add(name);
              }
        }  
        cur.close();
   }
	
	private void ShowContacts(){
		for (String contact: contactNames){
			System.out.println(contact);
		}
	}
	
	private void GetContactNames(){
		// setMultiChoiceItems needs an array, so the list is copied in order and index i matches
		// contactNames.get(i).
		contacts= new CharSequence[contactNames.size()];
		System.out.println("Tamaño contactNames: "+ contactNames.size());
		int i= 0;
		for (String contact: contactNames){
			contacts[i]= contact;
			i++;
		}
		
	}

	/**
	 * Linear scan for the first false flag. For example [true, false, false] gives 1, while an
	 * all-true or empty array gives -1.
	 */
	private int GetIndexTurnPlayers(){
		int index= -1;
		for (int i=0; i< turnPlayers.length; i++){
			if (turnPlayers[i]== false){
				index= i;
				break;
			}
		}
		return index;
	}
	
	private boolean CheckAnimations(){
		boolean res= false;
		if (dice.isAnimate)
			res= true;
		return res;
	}
	
	/**
	 * Squares 8, 18, …, 68. checkSquare moves the player 10 squares ahead (68 goes back to 58) and
	 * lets them roll again. For example, 18 becomes 28 and then the turn returns to throwDice.
	 */
	private boolean isOcalimochoSquare(int num){
		if (num == 8 || num == 18 || num==28 || num==38 || num==48 || num==58 || num==68)
			return true;
		else
			return false;
	}
	
	private void ResetTurns(){
		for (int i=0; i< turnPlayers.length; i++){
			turnPlayers[i]= false;
		}
	}
	
	private void AttachPlayerNames(){
		for (Player player : players){
			scene.attachChild(player.playerName.text);
		}
	}

	private void ShowContinueButton(){
		if (!continueButton.isVisible()){
			continueButton.setScale(0.50f);
			continueButton.setPosition(mSmoothCamera.getCenterX()+60, mSmoothCamera.getCenterY()-65);
			continueButton.setVisible(true);
			scene.registerTouchArea(continueButton);
		}
	}
	
	private void UnShowContinueButton(){
		continueButton.setVisible(false);
		scene.unregisterTouchArea(continueButton);
	}
	
	private void ShowSquareDice(){
		squareDice.setScale(0.45f);
		squareDice.setPosition(mSmoothCamera.getCenterX()-110, mSmoothCamera.getCenterY()-65);
		squareDice.setVisible(true);
	}
	
	private void UnShowSquareDice(){
		squareDice.setVisible(false);
		squareDice.touched= false;
	}
	
	/**
	 * Landing on 23, 51 or 65 shows the extra die, and the continue button appears once it has
	 * been touched and has stopped animating.
	 */
	private boolean DiceSquare(int numsquare){
		if (numsquare== 23 || numsquare== 51 || numsquare== 65)
			return true;
		else
			return false;
	}
	
	/**
	 * Fixed jumps: 6→15, 19→3, 46→19, 67→1, and -1 for any other square. The new square is not
	 * checked again until the player's next roll, so 46→19 does not chain on to 3.
	 */
	private int JumpSquare(int numsquare){
		if (numsquare== 6)
			return 15;
		if (numsquare== 19)
			return 3;
		if (numsquare== 46)
			return 19;
		if (numsquare== 67)
			return 1;
		return -1;
	}
	
	/**
	 * Adds the ad view to the layout container and posts showAds so it is resumed and shown on the
	 * handler's thread.
	 */
	private void InitAds(){
		layout= findViewById(R.id.mobFoxView);
		
		boolean includeLocation = false;
        boolean useAnimation = true;
        
		mobfoxView= new MobFoxView(this, MOBFOX_PUBLISHER_ID, Mode.LIVE, includeLocation, useAnimation);
		layout.addView(mobfoxView);
		
		adsHandler.post(showAdsRunnable);
	}
	
	//================ LayoutGamActivity
	protected int getLayoutID() {
        return R.layout.main;
	}

    @Override
	protected int getRenderSurfaceViewID() {
        return R.id.xmllayoutexample_rendersurfaceview;
	}
	
	private void showAds() {
        mobfoxView.resume();
        mobfoxView.setVisibility(View.VISIBLE);
	}

    		private void unshowAds() {
        mobfoxView.pause();
        mobfoxView.setVisibility(View.INVISIBLE);
    		}
    //FIN LayoutGamActivity
	

	//=============================================================================== LayoutGameActivity Methods
	@Override
	public Engine onLoadEngine(){
		// The camera moves at up to 200 px/s on each axis and changes zoom at 10 units/s. It
		// glides to new centers, which is why the move states wait for it to stop.
		this.mSmoothCamera = new SmoothCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, 200, 200, 10);
		final EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mSmoothCamera);
		// Touch handlers run on the update thread, so they never run at the same time as onUpdate
		// while both change the shared turn fields.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		return new Engine(engineOptions);
	}

	@Override
	public void onLoadResources() {
		
		//Imagen
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The base path applies to every createFromAsset call below, so the dice files resolve
		// under gfx/dice/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		this.mBgTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "table.jpg", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);
		
		//Board
		this.mBoardTexture= new BitmapTextureAtlas(1024,1024,TextureOptions.BILINEAR);
		this.mBoardTextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBoardTexture, this, "Ocalimocho.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mBoardTexture);
		
		//Font
		this.mFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 26, true, Color.BLUE);
		/////////////////////////Font2
		this.mCustomFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		FontFactory.setAssetBasePath("fonts/");
		this.mCustomFont = FontFactory.createStrokeFromAsset(this.mCustomFontTexture, this, "GuinnessExtraStoutNF.ttf", 15, true, Color.BLUE, 1, Color.BLACK);
		this.mEngine.getTextureManager().loadTextures(this.mFontTexture, this.mCustomFontTexture);
		this.mEngine.getFontManager().loadFonts(this.mFont, this.mCustomFont);
		//Dice (Imagen)
		this.mDiceTexture= new BitmapTextureAtlas(512,128, TextureOptions.BILINEAR);
		this.mDiceTextureRegion= new TextureRegion[6];
		for (int i=0; i<6; i++){
			// Faces sit 70 px apart from x=1 in the 512-wide atlas. For example, face 6 (i=5)
			// starts at x=351.
			this.mDiceTextureRegion[i]= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mDiceTexture, this, "dice/"+ (i+1) +".png", (i*70)+1, 0);
		}
		this.mEngine.getTextureManager().loadTexture(this.mDiceTexture);
		//VasoButton
		this.mVasoButtonTexture= new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		this.mVasoButtonTextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mVasoButtonTexture, this, "vasocalimocho.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mVasoButtonTexture);
		//++++++++++++++++++++
		this.mNuevaPartidaTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		this.mNuevaPartidaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mNuevaPartidaTexture, this, "NuevaPartida.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mNuevaPartidaTexture);
		
		this.mVasoSalirTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		this.mVasoSalirTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mVasoSalirTexture, this, "salir.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mVasoSalirTexture);
		//++++++++++++++++++++
		InitResources();
	}

	@Override
	public Scene onLoadScene() {
		scene= new Scene();
		final Sprite tableBackground = new Sprite(0, 0, this.mBgTextureRegion);
		tableBackground.setScale(2.0f);
		tableBackground.setPosition(-100, -100);
		scene.setBackground(new SpriteBackground(tableBackground));
		
		board= new Board();
		
		final Sprite OcalimochoBoard= new Sprite(0,0, this.mBoardTextureRegion);
		scene.attachChild(OcalimochoBoard);
		
		// Children draw in attach order, so the dice, buttons and lost-turn text appear above the
		// board.
		scene.attachChild(dice);
		scene.attachChild(squareDice);
		scene.attachChild(continueButton);
		
		scene.attachChild(turnLost);
		scene.attachChild(Salir);
		scene.attachChild(NuevaPartida);
		NuevaPartida.setVisible(false);
		Salir.setVisible(false);
		
		turnLost.setVisible(false);
		UnShowContinueButton();
		squareDice.setVisible(false);
		// Shown only after the scene exists, because the dialog chain ends in AttachPlayerNames,
		// which attaches to scene.
		alertAgenda.show();
		scene.registerUpdateHandler(new IUpdateHandler() {
	        @Override
			public void reset() {
	
			}
	
		    @Override
			public void onUpdate(float pSecondsElapsed) {
		    	switch(GameState){
		    		case select:
		    			break;
		    	    case playing:
		    	    	//Obtener player actual y su Square actual
		    	    	indexPlayer= GetIndexTurnPlayers();
		    	    	if (indexPlayer!= -1){
		    	    		square= board.GetCenterSquare(players.get(indexPlayer).posCasilla);
		    	    		actualPlayer= players.get(indexPlayer);
		    	    	}
		    	    	switch (playerState){
		    	    		// Lasts one frame. It aims the camera at the player's square, places
		    	    		// their name above it and hides the die.
		    	    		case initPositions:
		    	    			//Movemos la camara al square actual
		    	    			if (square.number!= 0)
		    	    				mSmoothCamera.setCenter(square.centerY, square.centerX);
		    	    			playerState= PlayerState.moveToPlayer;
		    	    			//Textos
		    	    			actualPlayer.SetPositionName((square.centerY - (actualPlayer.playerName.text.getWidth()/2)), square.centerX - 60);
		    	    			actualPlayer.playerName.text.setVisible(true);
		    	    			
		    	    			//Resto
		    	    			dice.setVisible(false);
		    	    			break;
		    	    		// The camera counts as arrived once its center is unchanged between
		    	    		// two frames. Until then the center is saved for the next comparison.
		    	    		case moveToPlayer:
		    	    			//Camara llega al player
		    	    			if (mSmoothCamera.getCenterX()== cameraPositionX && mSmoothCamera.getCenterY()== cameraPositionY ){
		    	    				playerState= PlayerState.throwDice;
		    	    			}
		    	    			else{
		    	    				
		    	    				cameraPositionX= mSmoothCamera.getCenterX();
		    	    				cameraPositionY= mSmoothCamera.getCenterY();
		    	    			}
		    	    			break;
		    	    		// Runs every frame. A player with a lost turn sees a red message and
		    	    		// the continue button, and nothing else happens until they press it.
		    	    		case throwDice:
		    	    			
		    	    			if (actualPlayer.turnLost){
		    	    				//Player Turn Lost, we pass the turn
		    	    				mSmoothCamera.setZoomFactor(4);
		    	    				turnLost.setPosition(mSmoothCamera.getCenterX()-(turnLost.getWidth()/2), mSmoothCamera.getCenterY());
		    	    				turnLost.setVisible(true);		    	    				
		    	    				turnLost.setColor(255, 0, 0);
		    	    				ShowContinueButton();
		    	    				break;
		    	    			}
		    	    			//Si el dado no es visible lo visibilizamos
		    	    			if (!dice.isVisible()){
		    	    				dice.setVisible(true);
		    	    				scene.registerTouchArea(dice);
		    	    				dice.setPosition(square.centerY- dice.pTextureRegion.getHeight()/2, square.centerX- dice.pTextureRegion.getWidth()/2);
		    	    				mSmoothCamera.setZoomFactor(4);
		    	    			}
		    	    			// Waits until the animation has finished so numFace holds the
		    	    			// final face.
		    	    			if (dice.touched && !dice.isAnimate){
		    	    				//Actualizamos la posición del player y pasamos a moveToSquare
		    	    				dice.setVisible(false);
		    	    				scene.unregisterTouchArea(dice);
		    	    				
		    	    				actualPlayer.posCasilla += dice.numFace;
			    	    			// Overshooting bounces back from 69. For example, 66 plus 5 is
			    	    			// 71, so the player lands on 69−2 = 67.
			    	    			if (actualPlayer.posCasilla > 69){
			    	    				actualPlayer.posCasilla= 69 - (actualPlayer.posCasilla- 69);
			    	    			}
		    	    				square= board.GetCenterSquare(players.get(indexPlayer).posCasilla);
		    	    				
		    	    				//Cambio de punto de mira de la camara
		    	    				mSmoothCamera.setCenter(square.centerY, square.centerX);
		    	    				
		    	    				//Cambio de estado
		    	    				playerState= PlayerState.moveToSquare;
		    	    				
		    	    				//Initialize dice
		    	    				dice.touched= false;
		    	    				mSmoothCamera.setZoomFactor(2);
		    	    			}
		    	    			break;
		    	    		// Same stop check as moveToPlayer, and the name label follows the
		    	    		// camera while it moves. The zoom goes to 4 on arrival.
		    	    		case moveToSquare:
		    	    			if (mSmoothCamera.getCenterX()== cameraPositionX && mSmoothCamera.getCenterY()== cameraPositionY ){
		    	    				playerState= PlayerState.checkSquare;
		    	    				mSmoothCamera.setZoomFactor(4);
		    	    			}
		    	    			else{
		    	    				
		    	    				cameraPositionX= mSmoothCamera.getCenterX();
		    	    				cameraPositionY= mSmoothCamera.getCenterY();
		    	    				
		    	    				//Actualizar el texto
		    	    				actualPlayer.SetPositionName(cameraPositionX - (actualPlayer.playerName.text.getWidth()/2), cameraPositionY - 60);
		    	    			}
		    	    			break;
		    	    		// Runs on every frame until a press changes the state.
		    	    		// ShowContinueButton does nothing while the button is visible, and the
		    	    		// jump branch checks visibility, so each effect happens once.
		    	    		case checkSquare:
		    	    			int auxNumSquare= -1;
		    	    			//Comprobación de ocalimocho
		    	    			auxNumSquare= JumpSquare(actualPlayer.posCasilla);
		    	    			if (isOcalimochoSquare(actualPlayer.posCasilla)){
		    	    				if (actualPlayer.posCasilla!= 68){
		    	    					actualPlayer.posCasilla+=10;
		    	    				}
		    	    				else
		    	    					actualPlayer.posCasilla= 58;
		    	    				playerState= PlayerState.initPositions;
		    	    				square= board.GetCenterSquare(players.get(indexPlayer).posCasilla);
		    	    			}
		    	    			else if (DiceSquare(actualPlayer.posCasilla)){
		    	    				if (!squareDice.isVisible()){
		    	    					scene.registerTouchArea(squareDice);
		    	    					ShowSquareDice();
		    	    				}
		    	    				if (squareDice.touched && !squareDice.isAnimate)
		    	    					ShowContinueButton();
		    	    			}
		    	    			else if (auxNumSquare!= -1 && !continueButton.isVisible()){
		    	    				actualPlayer.posCasilla= auxNumSquare;
		    	    				ShowContinueButton();
		    	    			}
		    	    			else if (actualPlayer.posCasilla== 17){
		    	    				actualPlayer.turnLost= true;
		    	    				
	    	    					ShowContinueButton();
		    	    			}
		    	    			else if (actualPlayer.posCasilla== 69){
		    	    				playerState= PlayerState.nextPlayer;
		    	    			}
		    	    			else{
		    	    				ShowContinueButton();
		    	    			}
		    	    			break;
		    	    		// The extra die is hidden and its touched flag cleared so it can be
		    	    		// used again on a later turn.
		    	    		case nextPlayer:
		    	    			if (squareDice.isVisible())
		    	    				UnShowSquareDice();
		    	    			//Hemos llegado al final
		    	    			if (actualPlayer.posCasilla==69){
		    	    				mSmoothCamera.setZoomFactor(2);
		    	    				mSmoothCamera.setCenter(square.centerY-64, square.centerX-45);
		    	    				
		    	    				if (!NuevaPartida.isVisible())
		    	    					ShowEndGameButtons();
		    	    			}
		    	    			else{
		    	    				// indexPlayer is -1 once every player has played this round,
		    	    				// so the flags are cleared and the first player starts the
		    	    				// next round.
		    	    				if (indexPlayer!= -1)
		    	    					playerState= PlayerState.initPositions;
		    	    				else{
		    	    					ResetTurns();
		    	    					playerState= PlayerState.initPositions;
		    	    				}
		    	    			}
		    	    			break;
		    	    	}
		    	    	break;
		    		case gameover:
		    			break;
		    	}
		    }
		});
		
		return scene;
	}

	@Override
	public void onLoadComplete() {

	}
	private void ShowEndGameButtons() {
		NuevaPartida.setVisible(true);
		Salir.setVisible(true);
		scene.registerTouchArea(NuevaPartida);
		scene.registerTouchArea(Salir);
	}
	private void UnShowGameButtons(){
		NuevaPartida.setVisible(false);
		Salir.setVisible(false);
		scene.unregisterTouchArea(NuevaPartida);
		scene.unregisterTouchArea(Salir);
	}
	/**
	 * Opens Main and finishes this activity, so Back does not return to the finished game.
	 */
	private void ReturnMainMenu() {
		Intent intent = new Intent();
		intent.setClass(getApplicationContext(), Main.class);
		startActivity(intent);
		finish();
	}
}
