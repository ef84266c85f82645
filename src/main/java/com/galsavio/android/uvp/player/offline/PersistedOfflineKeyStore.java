package com.galsavio.android.uvp.player.offline;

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
 * Offline key-value store.
 *
 */
public class PersistedOfflineKeyStore {

	public static PersistedOfflineKeyStore instance;
	public final String encryptionKey = Util.concatenate("UVP.", UVPAPI.getInstance().getVersion(), "-Key");
	public final String encryptionSalt = Util.concatenate("UVP.", UVPAPI.getInstance().getVersion(), "-Salt");
	public final byte[] encryptionIv = new byte[16];
	public final Map<String, Value> valueMap = new HashMap<String, Value>();
	public final Map<String, String> idMap = new HashMap<String, String>();

	public final Encryptor encryptor;
	public int maxId;

	/**
	 * Gets datastore instance.
	 * @return the datastore instance.
	 */
	public static PersistedOfflineKeyStore getInstance() {
	    synchronized (PersistedOfflineKeyStore.class) {
	        if (instance == null) {
	            instance = new PersistedOfflineKeyStore();
	        }
	    }
	    
	    return instance;
	}
	
	/**
	 * Instantiates a new PersistedOfflineKeyStore.
	 */
	public PersistedOfflineKeyStore()
	{
		this.maxId = 0;
		this.encryptor = Encryptor.getDefault(this.encryptionKey, this.encryptionSalt, this.encryptionIv);
	}


	/**
	 * Finds the smallest missing positive value.
	 * @param values        the list of values.
	 * @return the missing positive.
	 */
	/*
	 * Algorithm
	 * 
	 * The basic approach is to use the array elements as index. To mark presence of an element
	 * check for presence of negative sign.
	 * 
	 * Traverse the array, and mark presence of elements by negating the value of the 
	 * element at index of the absolute value. (remember to subtract 1 from the index).
	 * 
	 * Now store the first positive value to result. If none exists, then the array is a 
	 * full negative array. result in this case is storedSize+1.
	 */
	public final int findMissingPositive(final Integer[] values)
	{
		int storedSize = values.length;

		for(int i=0;i<storedSize;i++)
			if(values[i]<=0)
				values[i]=storedSize+1;

		for(int i=0;i<storedSize;i++)
			if( Math.abs(values[i])-1<storedSize && values[Math.abs(values[i])-1]>0 )
				values[Math.abs(values[i])-1]=-values[Math.abs(values[i])-1];

		for(int i = 0;i<storedSize;i++)
			if(values[i]>0)
				return i+1;

		return storedSize+1;
	}

	/**
	 * Saves the data store to file.
	 * @param filename               the filename.
	 * @return if the save was successful.
	 */
	public final boolean saveToFile(String filename) {

		boolean retMe = true;

		try {
			File fileObject = new File(filename);
			if (fileObject.exists()) {
	        	fileObject.delete();
	       	}
			
			String file = filename.substring(0, filename.lastIndexOf(File.separator));
			File directory = new File(file);
			directory.mkdir();
			
			StringBuilder value = new StringBuilder();

			value.append(this.valueMap.size());
			value.append("\r\n");
			for (String key : this.valueMap.keySet()) {
	
				Value value1 = this.valueMap.get(key);
				value.append(key);
				value.append("|");
				value.append(value1.getId());
				value.append("|");
				value.append(value1.getValue());
				value.append("\r\n");
			}
			
			String encrypted = this.encryptor.encryptOrNull(value.toString());
			if (encrypted != null) {

				FileOutputStream outputStream = new FileOutputStream(fileObject);
				try {
					outputStream.write(encrypted.getBytes());
				}
				finally {
					outputStream.close();
				}
			}
			
			// Wait until the directory exists.
			while (! directory.exists()) {
				Util.delay(1000);
				
				if (UVPAPI.getInstance().isDebugMode()) {
	            	LogManager.getInstance().debug(PersistedOfflineKeyStore.class.getName(), "Waiting for Data Store");
	            }
			}
		} 
		catch(Exception e) {
			retMe = false;
			
			if (UVPAPI.getInstance().isDebugMode()) {
            	LogManager.getInstance().error(PersistedOfflineKeyStore.class.getName(), Util.concatenate("Exception (67): ", e.getMessage()));
            }
		}
		
		return retMe;
	}

	/**
	 * Assigns id to the key.
	 * @param contentId            the key.
	 * @return the id.
	 */
	public String assignId(String contentId) {

		String id;
		synchronized(this.idMap) {

			if (this.idMap.get(contentId) == null) {
				List<Integer> ids = new ArrayList<Integer>();
				for (String key : this.idMap.keySet()) {
					if (! key.endsWith(".UVP.offlineCCLang") && ! key.endsWith(".UVP.offlineCCUrl")) {
						try {
							ids.add(Integer.parseInt(this.idMap.get(key)));
						}
						catch (Exception e) {
							if (UVPAPI.getInstance().isDebugMode()) {
				            	LogManager.getInstance().error(PersistedOfflineKeyStore.class.getName(), Util.concatenate("Exception (130): ", e.getMessage()));
				            }
						}
					}
				}

				Integer[] array = new Integer[ids.size()];
				array = ids.toArray(array);
				id = String.valueOf(this.findMissingPositive(array));
			    this.idMap.put(contentId, id);
			}
			else {
				id = this.idMap.get(contentId);
			}
		}

		return id;
	}
	
	
	
	/**
	 * Removes all values from store, then saves the empty datastore to file.
	 * @param filename           the filename.
	 * @return if the save was successful.
	 */
	public boolean cleanup(String filename) {

		boolean retMe;

		synchronized(this.valueMap) {
			this.valueMap.clear();
			synchronized(this.idMap) {
				this.idMap.clear();
			}
			this.maxId = 0;
			retMe = this.saveToFile(filename);
		}
		
		return retMe;
	}

	/**
	 * Gets the value.
	 * @param key            the key.
	 * @return the value.
	 */
	public Value get(String key) {

		return this.valueMap.get(key);
	}
	
	/**
	 * Gets the list of keys for active content.
	 * @return the list of keys for active content.
	 */
	public List<String> getContentKeys() {

		return  new ArrayList<String>(this.valueMap.keySet());
	}	
	
	/**
	 * Gets the list of keys.
	 * @return the list of keys.
	 */
	public List<String> getKeys() {

		return  new ArrayList<String>(this.valueMap.keySet());
	}	
	
	/**
	 * Loads the PersistedOfflineKeyStore with data from a given file.
	 * @param contentId           the id of content.
	 * @param filename            the filename.
	 */
	public void loadDataStore(String contentId, String filename) {

		if (this.valueMap.size() > 0) {
			return;
		}

		synchronized(this.valueMap) {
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
				}
				finally {
					inputStream.close();
				}

				// Verify full file was read successfully.
				if (count == inputBytes.length) {
					
					String encrypted = new String(inputBytes);
		    		String decrypted = this.encryptor.decryptOrNull(encrypted);
		    		if (decrypted != null) {
		    			String contents = decrypted;
		    			String[] values = contents.split("\r\n");

		    			int size = Integer.parseInt(values[0]);

		    			for (int i = 1; i <= size; i++) {
		    				String line = values[i];
		    				if (!line.trim().contains("|")) {
		    					continue;
		    				}
		    				
							try {
								String key = line.substring(0, line.indexOf("|"));
								String data = line.substring(line.indexOf("|") + 1);
								if (data.contains("|")) {
									String id = data.substring(0, data.indexOf("|"));
									int parsedId = -1;
									try {
										parsedId = Integer.parseInt(id);
									}
									catch (Exception e) {
										// An unreadable id is stored as -1.
									}
									id = String.valueOf(parsedId);
									String value = data.substring(data.indexOf("|") + 1);
									this.valueMap.put(key, new Value(id, value));
									synchronized(this.idMap) {
										this.idMap.put(key, id);
									}

									if (Integer.parseInt(id) > this.maxId) {
										this.maxId = Integer.parseInt(id);
									}
								}
							}
							catch (Exception e) {
								if (UVPAPI.getInstance().isDebugMode()) {
					            	LogManager.getInstance().error(PersistedOfflineKeyStore.class.getName(), Util.concatenate("Exception (68): ", e.getMessage()));
					            }
							}
		    			}
					}
				}
			} 
			catch (Exception e) {
				PlayListManager.getInstance().setException(contentId, "Offline Error", e.getMessage(), new PlaybackAssetAccessException("Offline Error", e));
			}
		}
	}

	/**
	 * Puts value in datastore.
	 * @param filename        the filename.
	 * @param key            the key.
	 * @param value          the value.
	 * @return if put was successful.
	 */
	public boolean put(String filename, String key, String value) {

		synchronized(this.valueMap) {
			String id = this.idMap.get(key);
			this.valueMap.put(key, new Value(id, value));
			
			return this.saveToFile(filename);
		}
	}

	/**
	 * Removes value from datastore.
	 * @param filename        the filename.
	 * @param key            the key.
	 * @return if remove was successful.
	 */
	public boolean remove(String filename, String key) {

		boolean retMe = false;

		synchronized(this.valueMap) {
			Value value = this.valueMap.get(key);

			if (value != null) {
				this.valueMap.remove(key);
				synchronized(this.idMap) {
					this.idMap.remove(key);
				}
				retMe = this.saveToFile(filename);
			}
		}

		return retMe;
	}

	/**
	 * Class used to represent a key value pair stored in datastore.
	 *
	 */
	public class Value {

		public final String id;
		public final String value;

		/**
		 * Instantiate a new Value.
		 * @param id       the id.
		 * @param value    the value.
		 */
		public Value(String id, String value) {

			this.id = id;
			this.value = value;
		}

		/**
		 * Gets the id.
		 * @return the id.
		 */
		public String getId() {

			return this.id;
		}

		/**
		 * Gets the value.
		 * @return the value.
		 */
		public String getValue() {

			return this.value;
		}

	}
}
