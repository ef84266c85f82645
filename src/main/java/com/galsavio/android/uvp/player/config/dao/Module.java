package com.galsavio.android.uvp.player.config.dao;

import java.util.HashMap;
import java.util.Map;

/**
* This class defines a Module object.
**/
public final class Module 
{
	///////////////////////////////////////////////////////////////////////////
	//	Instance Properties

	public final String category;
	/**
	 * Starts false and stays so until setEnabledFlag is called; it is the only field that can
	 * change after construction.
	 */
	public boolean enabledFlag;
	public final String name;
	public final Map<String, Value> parameters;
	
	///////////////////////////////////////////////////////////////////////////
	//	Constructors

	// Public constructor

	public Module(String name, String category)
	{
		this.name = name;
		this.category = category;
		// getParameters hands out this same map, so changes made through it change this module's
		// parameters.
		this.parameters = new HashMap<String, Value>();
	}
	
	///////////////////////////////////////////////////////////////////////////
	//	Public methods

	public String getCategory()
	{
		return category;
	}

	public String getName()
	{
		return name;
	}
	
	public Value getParameter(String name)
	{
		return parameters.get(name);
	}

	public Map<String, Value> getParameters()
	{
		return parameters;
	}

	public boolean isEnabledFlag()
	{
		return enabledFlag;
	}

	// Parse a parameter value from a string. A value containing '|' is a multi-value: if its first 
	// non-blank item contains ':=' or '=', the value becomes a map, otherwise a list. A value 
	// without '|' becomes a map if it contains ':=' or '=', otherwise it stays a string.
	
	public Value parseValue(String value)
	{
		if (value.contains(Value.MULTI_VALUE_SEPARATOR))
		{
			// String.split takes a regex and '|' is a regex metacharacter, so the escaped form is
			// needed to split on the literal bar.
			String valueArray[] = value.split(Value.MULTI_VALUE_SEPARATOR_REGEX);

			for (String valueItem : valueArray)
			{
				// Only the first non-blank item decides the type: "a|b=c" becomes a list and
				// "b=c|a" a map. If every item is blank, as in "|", the method falls through to a
				// string.
				if (valueItem.trim().length() > 0)
				{
					// Literal mapped values
					if (valueItem.contains(Value.MAPPED_VALUE_SEPARATOR_1))
						return new Value(Value.VALUE_MAP, value);	
					else if (valueItem.contains(Value.MAPPED_VALUE_SEPARATOR_2))
						return new Value(Value.VALUE_MAP, value);
					else
						return new Value(Value.VALUE_LIST, value);
				}
			}
		}
		else
		{
			// Literal mapped values
			if (value.contains(Value.MAPPED_VALUE_SEPARATOR_1))
				return new Value(Value.VALUE_MAP, value);	
			else if (value.contains(Value.MAPPED_VALUE_SEPARATOR_2))
				return new Value(Value.VALUE_MAP, value);
		}
		
		return new Value(Value.VALUE_STRING, value);
	}

	public void setEnabledFlag(boolean flag)
	{
		enabledFlag = flag;
	}

	// Add a parameter with the specified type

	public void setParameter(String name, int type, String value)
	{
		// A null value removes the parameter instead of storing an empty entry.
		if (value != null)
		{
			Value valueEntry = null;

			// The requested list or map type is not enforced: parseValue decides, so a LIST
			// request for "a=b" stores a map. Any other type leaves valueEntry null, and the
			// existing entry stays unchanged.
			switch (type)
			{
				case Value.VALUE_STRING:
					valueEntry = new Value(Value.VALUE_STRING, value);
					break;
				case Value.VALUE_LIST:
				case Value.VALUE_MAP:
					valueEntry = parseValue(value);
					break;
			}

			if (valueEntry != null)
				parameters.put(name, valueEntry);
		}
		else
			parameters.remove(name);
	}	

	public void setParameter(String name, Value parameter)
	{
		parameters.put(name, parameter);
	}
	
	// Add a string parameter

	public void setParameter(String name, String value)
	{
		// Unlike the typed overload, a null value is stored as a string Value holding null rather
		// than removing the entry.
		Value parameter = new Value(Value.VALUE_STRING, value);
		parameters.put(name, parameter);
	}	
}
