package com.galsavio.android.uvp.player.offline;

import android.util.Base64;

import com.galsavio.android.uvp.player.core.PlayListManager;
import com.galsavio.android.uvp.player.core.util.Encryptor;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.exception.PlaybackAssetAccessException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Offline DRM key store.
 *
 */
public class PersistedDrmKeyStore {

	public static final String logTag = PersistedOfflineKeyStore.class.getName();

	public static PersistedDrmKeyStore instance;
	
	public final String encryptionKey = Util.concatenate("UVP.", UVPAPI.getInstance().getVersion(), "-Key");
	public final String encryptionSalt = Util.concatenate("UVP.", UVPAPI.getInstance().getVersion(), "-Salt");
	public final byte[] encryptionIv = new byte[16];

	public final Map<String, String> keyMap = new HashMap< String, String >();
	private String loadedFilename;
	public final Encryptor encryptor;
	
	/**
	 * Gets datastore instance.
	 * @return the datastore instance.
	 */
	public static PersistedDrmKeyStore getInstance() {
	    synchronized (PersistedDrmKeyStore.class) {
	        if (instance == null) {
	            instance = new PersistedDrmKeyStore();
	        }
	    }
	    
	    return instance;
	}
	
	/**
	 * Instantiates a new PersistedDrmKeyStore.
	 */
	public PersistedDrmKeyStore()
	{
		this.encryptor = Encryptor.getDefault(this.encryptionKey, this.encryptionSalt, this.encryptionIv);
	}

	/**
	 * Saves the data store to file.
	 * @param filename the filename.
	 */
	public final void saveToFile(String filename) {

		try {
			File fileObject = new File(filename);
			
			String file = filename.substring(0, filename.lastIndexOf(File.separator));
			File directory = new File(file);
			directory.mkdir();
			
			StringBuilder value = new StringBuilder();

			value.append(this.keyMap.size());
			value.append("\r\n");
			for (String key : this.keyMap.keySet()) {
				value.append(key);
				value.append("|");
				value.append(this.keyMap.get(key));
				value.append("\r\n");
			}

			String encrypted = this.encryptor.encryptOrNull(value.toString());
			if (encrypted != null) {
				File tempFile = new File(filename + ".tmp");
				FileOutputStream outputStream = new FileOutputStream(tempFile);
				try {
					outputStream.write(encrypted.getBytes());
				} finally {
					outputStream.close();
				}
				if (!tempFile.renameTo(fileObject)) {
					if (fileObject.exists()) {
						fileObject.delete();
					}
					tempFile.renameTo(fileObject);
				}
			}
		} 
		catch(Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
            	LogManager.getInstance().error(logTag, Util.concatenate("Exception (66): ", e.getMessage()));
            }
		}
	}

	/**
	 * Removes all active DRM keys of content from datastore.
	 * @param filename the filename.
	 */
	public void cleanup(String filename) {
		synchronized(this.keyMap) {
			this.keyMap.clear();
			this.saveToFile(filename);
		}
	}
	
	/**
	 * Gets the DRM key.
	 * @param value        the value.
	 * @return the DRM key.
	 */
	public byte[] get(String value) {
		return ((this.keyMap.get(value) != null)  ?  Base64.decode(this.keyMap.get(value), Base64.NO_WRAP) : null);
	}
	
	/**
	 * Gets the list of DRM keys.
	 * @return the list of DRM keys.
	 */
	public List<String> getDrmKeys() {
	    return new ArrayList<String>(this.keyMap.keySet());
    }
	
	/**
     * Gets the DRM type.
     * @param key        the key.
     * @return the DRM type.
     */
    public int getDrmType(byte[] key) {
    	String[] values = Util.getTokens(new String(key), "|");
        return Integer.parseInt(values[0]);
    }
    
    /**
     * Gets the DRM URI.
     * @param key          the key.
     * @return the DRM URI.
     */
    public String getDrmUri(byte[] key) {
    	String[] values = Util.getTokens(new String(key), "|");
        return values[1];
    }
    
    /**
     * Gets the DRM key.
     * @param key          the key.
     * @return the DRM key.
     */
    public byte[] getKey(byte[] key) {
    	if (key == null) {
    		return null;
    	}
        String[] values = Util.getTokens(new String(key), "|");
        return Base64.decode(values[2], Base64.NO_WRAP);
    }
    
	/**
	 * Loads the PersistedDrmKeyStore with data from a given file.
	 * @param contentId             the content id.
	 * @param filename              the filename.
	 */
	public void loadDataStore(String contentId, String filename) {

		if (this.keyMap.size() > 0 && filename.equals(this.loadedFilename)) {
			return;
		}
		
		synchronized(this.keyMap) {
	    	try {
	    		File fileObject = new File(filename);
				if (! fileObject.exists()) {
					return;
				}
				
		    	FileInputStream inputStream = new FileInputStream(fileObject);
		    	byte[] inputBytes = new byte[(int)fileObject.length()];
		    	int count;
		    	try {
		    		count = inputStream.read(inputBytes);
		    	} finally {
		    		inputStream.close();
		    	}
		    	this.loadedFilename = filename;
		    	
		    	// Verify full file was read successfully.
		    	if (count == inputBytes.length) {
	    			String encrypted = new String(inputBytes);
	    			String decrypted = this.encryptor.decryptOrNull(encrypted);
	    			if (decrypted != null) {
	    				String contents = decrypted;
	    				String[] values = contents.split("\r\n");
	    			
	    				int size = Integer.parseInt(values[0]);
					
						for (int i = 1; i <= size; i++) {
							String tokens = values[i];
							if (!tokens.trim().contains("|")) {
								continue;
							}
						
							try {
								String key = tokens.substring(0, tokens.indexOf("|"));
								String value = tokens.substring(tokens.indexOf("|") + 1);
								this.keyMap.put(key, value);
							} 
							catch(Exception e) {
								if (UVPAPI.getInstance().isDebugMode()) {
					            	LogManager.getInstance().error(logTag, Util.concatenate("Exception (65): ", e.getMessage()));
					            }
							}
						}
	    			}
	    		}
			} 
	    	catch(Exception e) {
	    		PlayListManager.getInstance().setException(contentId, "Offline Error", e.getMessage(), new PlaybackAssetAccessException("Offline Error", e));
			}
		}
	}
	
	/**
	 * Puts key in DRM datastore.
	 * @param filename             the filename.
	 * @param key                   the key.
	 * @param type                  the type.
	 * @param uri                   the URI.
	 * @param value                 the value.
	 */
	public void put(String filename, String key, int type, String uri, byte[] value) {
	   
		synchronized(this.keyMap) {
		    String drmKey = Util.concatenate(type, "|", uri, "|", Base64.encodeToString(value, Base64.NO_WRAP));
		    this.keyMap.put(key, Base64.encodeToString(drmKey.getBytes(), Base64.NO_WRAP).trim());
		    this.saveToFile(filename);
		}
   }
	
	/**
	 * Remove the key from the DRM datastore.
	 * @param filename         the filename.
	 * @param key                  the key.
	 */
	public void remove(String filename, String key) {

		synchronized(this.keyMap) {
			this.keyMap.remove(key);
			this.saveToFile(filename);
		}
	}
}
