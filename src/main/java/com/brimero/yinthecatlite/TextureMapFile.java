/*
 * Reads a text asset in which each line carries numbers after an "=" separated by single spaces,
 * and packs them, four at a time, into Map entries holding X, Y, Width and Height. Because
 * mValueIndex carries over between lines and between ReadFile calls, the numbers form one
 * continuous stream until Clear resets it. Callers read the results through GetSize and GetValue
 * in file order.
 */
package com.brimero.yinthecatlite;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class TextureMapFile {
	public class Map
	{
		int X = 0;
		int Y = 0;
		int Width = 0;
		int Height = 0;
		
		/**
		 * Indexes 0 to 3 set X, Y, Width and Height in turn, and any other index is ignored.
		 */
		public void AddValue(int pIndex, int pValue)
		{
			if(pIndex == 0)
				X = pValue;
			if(pIndex == 1)
				Y = pValue;
			if(pIndex == 2)
				Width = pValue;	
			if(pIndex == 3)
				Height = pValue;	
		}
	}

	private ArrayList<Map> mMapList = new ArrayList<Map>();
	
	private int NextValue = 0;
	/**
	 * This counter persists across lines and calls until Clear. A line with fewer than four
	 * numbers has the rest filled from the next line.
	 */
	private int mValueIndex = 0;
	private int mTextureIndex = 0; 
	
	
	
	public void ReadFile(final Context pContext, final String pFileName)
	{
		    BufferedReader reader = null;
		    

		      
		      try
		      {
		        reader = new BufferedReader(
		            new InputStreamReader(pContext.getAssets().open(pFileName), "UTF-8"));

		        String mLine;
		        
		        while ((mLine = reader.readLine()) != null)
		        {
		        	// The added space ends the last number of the line, since ScanValues parses a
		        	// number only when it reaches a space.
		        	mLine += " ";   
		        	
		        	for (int i = 0; i < mLine.length(); i++) 
		        	{
		        			if (mLine.charAt(i) == '=') 
		        			{
		        				// Assumes the "=" is followed by exactly one space. For "a = 0 0
		        				// 64 32", scanning starts at the first "0".
		        				i += 2; //SKIP " = " SYMBOLS
		        				ScanValues(i, mLine.length(), mLine);
		        				// Only the first "=" on a line is used.
		        				break;
		        			}
		        	}
		        }
		        
		        
		      
		      } 
		      catch (UnsupportedEncodingException unsupportedEncodingException)
		      {
		    	  // An I/O error stops reading, but the entries parsed so far are kept and still
		    	  // logged below.
		    	  unsupportedEncodingException.printStackTrace();
		      }  
		      catch (IOException ioException)
		      {
		    	  ioException.printStackTrace();
		      } finally 
		      {
		    	  try 
		    	  {
		        
		        	if (reader != null) 
		        	{
		        		reader.close();
		        	}
		      }  
		      catch (IOException ioException) 
		      {
		    	  ioException.printStackTrace();
		      	}
		    }
		    
		    
		    
		    // Logs every stored entry, including those from earlier calls that were not cleared.
		    for(Map mMap : mMapList)
	    	{
	    		Log.i(">>>>>>>>>>>>>>>", "X = " + mMap.X);
	    		Log.i(">>>>>>>>>>>>>>>", "Y = " + mMap.Y);
	    		Log.i(">>>>>>>>>>>>>>>", "Width = " + mMap.Width);
	    		Log.i(">>>>>>>>>>>>>>>", "Height = " + mMap.Height);
	    	}

	}
	
	private void ScanValues(int pCharStartValue, int pEndValue, String pString)
	{
			for (int i = pCharStartValue; i < pEndValue; i++) 
    		{
				if (pString.charAt(i) == ' ') 
				{			
					// A new entry is started only when the shared counter is back at 0.
					if(mValueIndex == 0)
						mMapList.add(new Map());
					
					Map mMap = mMapList.get(mMapList.size()-1);			
					// Parses the text from the last start point up to this space. Two spaces in a
					// row give an empty string, and parseInt's NumberFormatException is not caught
					// by ReadFile.
					mMap.AddValue(mValueIndex, Integer.parseInt((String) pString.subSequence(pCharStartValue, i)));			
					
					mValueIndex++;
					if (mValueIndex > 3)
					{
						mValueIndex = 0;
			
					}
					
					// The next number starts right after the space. For "0 0 64 32 " this yields
					// X=0, Y=0, Width=64, Height=32.
					pCharStartValue = i+1;
				}
				
    		}
	}
	
	public int GetSize()
	{
		return mMapList.size();
	}
	
	public Map GetValue(int pIndex)
	{
		// An index outside 0 to GetSize()-1 throws IndexOutOfBoundsException.
		return mMapList.get(pIndex);
	}
	
	
	
	
	//CLEAR ARRAY
	public void Clear()
	{
		mMapList.clear();
		// Resetting the counter makes the next number read start a new entry.
		mValueIndex = 0;
	}

	
}
