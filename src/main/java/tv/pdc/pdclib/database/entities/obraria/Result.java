/*
 * Pairs a sport event with its status as read from JSON, and carries both across Android Parcels
 * as nested values in a fixed order.
 */
package tv.pdc.pdclib.database.entities.obraria;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Result implements Parcelable
{
	public static final Creator<Result> CREATOR = new Creator<Result>()
	{
		@Override
		public Result createFromParcel( Parcel in )
		{
			return new Result( in );
		}

		@Override
		public Result[] newArray( int size )
		{
			return new Result[size];
		}
	};

	@Expose
	@SerializedName( "sport_event" )
	private SportEvent sportEvent;
	@Expose
	@SerializedName( "sport_event_status" )
	private SportEventStatus sportEventStatus;

	public Result()
	{
		super();
	}

	/**
	 * Reads sportEvent before sportEventStatus, the same order writeToParcel writes. readValue is
	 * given each class's loader so it can rebuild the nested objects.
	 */
	protected Result( Parcel in )
	{
		sportEvent = ( SportEvent ) in.readValue( SportEvent.class.getClassLoader() );
		sportEventStatus = ( SportEventStatus ) in.readValue( SportEventStatus.class.getClassLoader() );
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public SportEvent getSportEvent()
	{
		return sportEvent;
	}

	public SportEventStatus getSportEventStatus()
	{
		return sportEventStatus;
	}

	@Override
	public int hashCode()
	{
		// Seeds the builder with 1 and appends the hash of each non-null part, so a null event or
		// null status adds nothing beyond the seed.
		HashCodeBuilder hcb = new HashCodeBuilder();
		int hash = 1;
		hcb.append( hash );
		if ( sportEvent != null )
		{
			hcb.append( sportEvent.hashCode() );
		}
		if ( sportEventStatus != null )
		{
			hcb.append( sportEventStatus.hashCode() );
		}
		return hcb.toHashCode();
	}

	public void setSportEvent( SportEvent sportEvent )
	{
		this.sportEvent = sportEvent;
	}

	public void setSportEventStatus( SportEventStatus sportEventStatus )
	{
		this.sportEventStatus = sportEventStatus;
	}

	@Override
	public void writeToParcel( Parcel dest, int flags )
	{
		// The order must match the Parcel constructor: event first, then status.
		dest.writeValue( sportEvent );
		dest.writeValue( sportEventStatus );
	}
}
