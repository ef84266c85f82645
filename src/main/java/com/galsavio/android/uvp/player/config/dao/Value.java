/*
 * Wraps one configuration value with an integer type code that tells callers how to read the
 * value. The single-argument constructors pick the type from the argument's static Java type and
 * store the argument unchanged. The (int, Object) constructor instead takes a String and
 * translates it: for LIST it splits on '|', and for MAP it also splits each item into a key and a
 * value. Any code other than STRING, LIST or MAP leaves value null in that constructor.
 */
package com.galsavio.android.uvp.player.config.dao;

import com.galsavio.android.uvp.player.core.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
* This class defines a Value object
**/
public final class Value
{
	///////////////////////////////////////////////////////////////////////////
	//	Class Constants

	public static final String MAPPED_VALUE_SEPARATOR_1 = ":=";
	/**
	 * This separator is tested only after ":=" fails, so "a:=b" yields key "a" with value "b" and
	 * not key "a:" with value "=b".
	 */
	public static final String MAPPED_VALUE_SEPARATOR_2 = "=";
	public static final String MULTI_VALUE_SEPARATOR = "|";
	public static final String MULTI_VALUE_SEPARATOR_REGEX = "\\|";

	/**
	 * These codes are what type holds; only STRING, LIST and MAP are translated by the (int,
	 * Object) constructor.
	 */
	public static final int VALUE_STRING = 100;
	public static final int VALUE_LIST = 101;
	public static final int VALUE_MAP = 102;
	public static final int VALUE_OBJECT = 103;
	public static final int VALUE_INTEGER = 104;
	public static final int VALUE_FLOAT = 105;
	public static final int VALUE_BOOLEAN = 106;
	
	///////////////////////////////////////////////////////////////////////////
	//	Instance Properties
	
	public final int type;
	/**
	 * Not final, so it can be replaced after construction; depending on type it holds a String,
	 * List, Map, boxed number, Boolean or arbitrary object.
	 */
	public Object value;
	
	///////////////////////////////////////////////////////////////////////////
	//	Constructors
	
	// Public constructors
	
	public Value(Boolean value)
	{
		this.type = VALUE_BOOLEAN;
		this.value = value;
	}
	
	public Value(Float value) 
	{
		this.type = VALUE_FLOAT;
		this.value = value;
	}

	public Value(Integer value) 
	{
		this.type = VALUE_INTEGER;
		this.value = value;
	}
	
	public Value(List value)
	{
		this.type = VALUE_LIST;
		this.value = value;
	}
	
	public Value(Map value)
	{
		this.type = VALUE_MAP;
		this.value = value;
	}
	
	/**
	 * Overload resolution picks this only when the argument's static type matches no narrower
	 * constructor, so a String held in an Object-typed variable ends up tagged VALUE_OBJECT.
	 */
	public Value(Object value)
	{
		this.type = VALUE_OBJECT;
		this.value = value;
	}
	
	public Value(String value)
	{
		this.type = VALUE_STRING;
		this.value = value;
	}
	
	// If the type and the value are known, this constructor can inspect the type and make
	// an appropriate translation of the value.
	
	public Value(int type, Object value)
	{
		this.type = type;

		switch (type)
		{
			case Value.VALUE_LIST:
				{
					// The caller must pass a String, or the cast throws ClassCastException.
					// String.split drops trailing empty strings but keeps inner ones, so "a|b||"
					// gives [a, b] while "a||b" gives [a, "", b].
					String valueArray[] = ((String) value).split(Value.MULTI_VALUE_SEPARATOR_REGEX);
					List valueList = new ArrayList();
					Collections.addAll(valueList, valueArray);
					this.value = valueList;
				}
				break;

			case Value.VALUE_MAP:
				{
					String valueArray[] = ((String) value).split(Value.MULTI_VALUE_SEPARATOR_REGEX);
					Map valueMap = new HashMap();
					
					// For example, "x:=1|y=2|z" gives {x=1, y=2}: z has no separator, so it is
					// skipped. A key that appears twice keeps its last value.
					for (String valueItem : valueArray)
					{
						String key = null;
						String value2 = null;
						if (valueItem.contains(MAPPED_VALUE_SEPARATOR_1))
						{
							// The split happens at the first ":=", so "a:=b=c" gives key "a" and
							// value "b=c", and ":=v" gives the empty key.
							key = valueItem.substring(0, valueItem.indexOf(MAPPED_VALUE_SEPARATOR_1));
							value2 = valueItem.substring(valueItem.indexOf(MAPPED_VALUE_SEPARATOR_1) + MAPPED_VALUE_SEPARATOR_1.length());
						}
						else if (valueItem.contains(MAPPED_VALUE_SEPARATOR_2))
						{
							key = valueItem.substring(0, valueItem.indexOf(MAPPED_VALUE_SEPARATOR_2));
							value2 = valueItem.substring(valueItem.indexOf(MAPPED_VALUE_SEPARATOR_2) + MAPPED_VALUE_SEPARATOR_2.length());
						}
						
						if (key != null)
							valueMap.put(key, value2);
					}
					
					this.value = valueMap;
				}
				break;
				
			// Stored as given, without a cast; every other type code leaves value at its default
			// of null.
			case Value.VALUE_STRING:
				this.value = value;
				break;
		}
	}
	
	///////////////////////////////////////////////////////////////////////////
	//	Public methods
	
	public int getType()
	{
		return type;
	}
	
	public Object getValue()
	{
		return value;
	}
	
	@Override
	public String toString()
	{
		return Util.concatenate("", value);
	}
}
