/*
 * Describes one round by type, number and name, filled from JSON and carried across Android
 * Parcels, and getDisplayRoundName turns it into a display label. equals and hashCode both cover
 * the same three fields.
 */
package tv.pdc.pdclib.database.entities.obraria;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Round implements Parcelable
{
	public static final Creator<Round> CREATOR = new Creator<Round>()
	{
		@Override
		public Round createFromParcel( Parcel in )
		{
			return new Round( in );
		}

		@Override
		public Round[] newArray( int size )
		{
			return new Round[size];
		}
	};

	@Expose
	@SerializedName( "type" )
	private String type;
	@Expose
	@SerializedName( "number" )
	private Integer number;
	@Expose
	@SerializedName( "name" )
	private String name;

	public Round()
	{
		super();
	}

	protected Round( Parcel in )
	{
		// Reads type, number and name in that order, matching writeToParcel.
		type = ( String ) in.readValue( String.class.getClassLoader() );
		number = ( Integer ) in.readValue( Integer.class.getClassLoader() );
		name = ( String ) in.readValue( String.class.getClassLoader() );
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public boolean equals( Object other )
	{
		if ( other == this )
		{
			return true;
		}
		if ( ! ( other instanceof Round ) )
		{
			return false;
		}
		Round rhs = ( Round ) other;
		return new EqualsBuilder().append( number, rhs.number ).append( name, rhs.name ).append( type, rhs.type ).isEquals();
	}

	public String getDisplayRoundName()
	{
		// The number wins over the name, so number 3 gives "Round 3" even when a name is set.
		// Otherwise the name is lower-cased in the default locale and trimmed, so " Final "
		// becomes "final". With neither set, the label is empty.
		if ( getNumber() != null )
		{
			return "Round " + getNumber();
		}
		else if ( getName() != null )
		{
			return getName().toLowerCase().trim();
		}
		return "";
	}

	public String getName()
	{
		return name;
	}

	public Integer getNumber()
	{
		return number;
	}

	public String getType()
	{
		return type;
	}

	@Override
	public int hashCode()
	{
		// Seeds with 1 and appends only non-null fields, so rounds that are equal by equals hash
		// alike.
		HashCodeBuilder hcb = new HashCodeBuilder();
		int hash = 1;
		hcb.append( hash );
		if ( number != null )
		{
			hcb.append( number );
		}
		if ( type != null )
		{
			hcb.append( type );
		}
		if ( name != null )
		{
			hcb.append( name );
		}
		return hcb.toHashCode();
	}

	public void setName( String name )
	{
		this.name = name;
	}

	public void setNumber( Integer number )
	{
		this.number = number;
	}

	public void setType( String type )
	{
		this.type = type;
	}

	@Override
	public void writeToParcel( Parcel dest, int flags )
	{
		dest.writeValue( type );
		dest.writeValue( number );
		dest.writeValue( name );
	}
}
