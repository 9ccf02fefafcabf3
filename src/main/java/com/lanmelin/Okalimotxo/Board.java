/*
 * Builds a 9-by-8 grid of numbered squares. The constructor fills the static spiralMatrix with a
 * clockwise spiral of 1 to 72, flips its rows top to bottom, then creates one Square per cell with
 * a centre derived from its row and column. GetCenterSquare looks a number up in that grid.
 * Because spiralMatrix is static, each new Board overwrites the matrix that print2dArray reads.
 */
package com.lanmelin.Okalimotxo;

public class Board
{
	int files;
	int columns;
	public Square[][] boardPositions;
	
	Board()
	{
		files = 9;
		columns = 8;
		spiralMatrix = new int[files][columns];
		boardPositions = new Square[files][columns]; 
		SpiralMatrix();
		spiralMatrix = ChangeFilesOrder();
		CenterSquarePositions();
	}
	
	// Numbers the cells clockwise in a spiral, starting at the top-left corner
	public void SpiralMatrix() { 
    	int value = 1, fil = files, col = columns; 
   
        // Each pass walks one ring (right along the top, down, left along the bottom, then up) and
        // shrinks the remaining rows and columns by two; with 9 rows and 8 columns the rings hold
        // 30, 22, 14 and 6 cells.
        for (int i = 0, j = -1; fil > 0; fil -= 2, col -= 2) { 
            for (int k = 1; k <= col; k++) 
            	spiralMatrix[i][++j] = value++; 
              
            for (int k = 1; k <= fil - 1; k++) 
            	spiralMatrix[++i][j] = value++; 
              
            for (int k = 1; k <= col - 1; k++) 
            	spiralMatrix[i][--j] = value++; 
              
            for (int k = 1; k <= fil - 2; k++) 
            	spiralMatrix[--i][j] = value++; 
        } 
    } 
	
	private int[][] ChangeFilesOrder()
	{
		 int aux[][] = new int[files][columns];
		 int auxfiles = 0;
		 // Copies rows in reverse, so the spiral's first row (1 to 8) becomes the last row and the
		 // numbering starts at the bottom-left.
		 for(int i = files-1; i >= 0;i--)
		 {
			 for(int j = 0; j < columns;j++)
				 aux[auxfiles][j] = spiralMatrix[i][j];
			 auxfiles++;
		 }
		 return aux;
	}
	
	private void CenterSquarePositions()
	{
		int width = 128, height = 91;
		for(int i = 0; i < files; i++)
		{
			for(int j = 0; j < columns; j++)
			{
				int num = spiralMatrix[i][j];
				// centerX comes from the row index in steps of 91 and centerY from the column in
				// steps of 128: cell (2,3) gets centerX = 45 + 91*2 = 227 and centerY = 64 + 128*3
				// = 448.
				boardPositions[i][j] = new Square(num, height/2 + height*i, width/2 + width*j);
			}
		}
	}
	
	public Square GetCenterSquare(int num)
	{
		for(Square[] square : boardPositions)
			for(Square _square : square)
				if(_square.number == num)
					return _square;
		
		// An unknown number yields a new Square numbered 0 at (0,0) rather than null.
		return new Square(0,0,0);
	}
	
	public static void print2dArray() {

        for (int[] row : spiralMatrix) {

            for (int c : row) {
                 System.out.printf("%3d",c);
            }
            System.out.println();
       }
    }
	
	static int[][] spiralMatrix = null;
}
