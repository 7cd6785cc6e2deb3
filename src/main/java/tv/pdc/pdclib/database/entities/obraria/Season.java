/*
 * Holds a season from the JSON: its identifiers, its date strings, and its nested category,
 * competition and sport. It also carries them across Android Parcels. The date strings are parsed
 * into LocalDate on each read, and getPeriod formats them into a label. Getters return fields as
 * stored, nulls included. writeToParcel and the Parcel constructor must keep the same ten-field
 * order, and hashCode mixes in every non-null field, nested objects included.
 */
package tv.pdc.pdclib.database.entities.obraria;

import org.threeten.bp.format.DateTimeFormatter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.HashCodeBuilder;

import org.threeten.bp.LocalDate;

public class Season implements Parcelable
{
	public static final Creator<Season> CREATOR = new Creator<Season>()
	{
		@Override
		public Season createFromParcel( Parcel in )
		{
			return new Season( in );
		}

		@Override
		public Season[] newArray( int size )
		{
			return new Season[size];
		}
	};

	private LocalDate endDateInlocaldate;
	private String period;
	private LocalDate startDateInlocaldate;
	@Expose
	@SerializedName( "id" )
	private String id;
	@Expose
	@SerializedName( "name" )
	private String name;
	@Expose
	@SerializedName( "start_date" )
	private String startDate;
	@Expose
	@SerializedName( "end_date" )
	private String endDate;
	@Expose
	@SerializedName( "year" )
	private String year;
	@Expose
	@SerializedName( "tournament_id" )
	private String tournamentId;
	@Expose
	@SerializedName( "competition_id" )
	private String competitionId;
	@Expose
	@SerializedName( "category" )
	private Category category;
	@Expose
	@SerializedName( "competition" )
	private Competition competition;
	@Expose
	@SerializedName( "sport" )
	private Sport sport;

	public Season()
	{
		super();
	}

	protected Season( Parcel in )
	{
		// Reads the ten fields in writeToParcel's order. The nested category, competition and
		// sport come back through readValue, each with its own class loader.
		id = ( String ) in.readValue( String.class.getClassLoader() );
		name = ( String ) in.readValue( String.class.getClassLoader() );
		startDate = ( String ) in.readValue( String.class.getClassLoader() );
		endDate = ( String ) in.readValue( String.class.getClassLoader() );
		year = ( String ) in.readValue( String.class.getClassLoader() );
		tournamentId = ( String ) in.readValue( String.class.getClassLoader() );
		competitionId = ( String ) in.readValue( String.class.getClassLoader() );
		category = ( Category ) in.readValue( Category.class.getClassLoader() );
		competition = ( Competition ) in.readValue( Competition.class.getClassLoader() );
		sport = ( Sport ) in.readValue( Sport.class.getClassLoader() );
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public Category getCategory()
	{
		return category;
	}

	public Competition getCompetition()
	{
		return competition;
	}

	public String getCompetitionId()
	{
		return competitionId;
	}

	public String getEndDate()
	{
		return endDate;
	}

	public LocalDate getEndDateInlocaldate()
	{
		// Parses endDate as an ISO yyyy-MM-dd string on every call, and malformed text throws. A
		// null or empty string leaves the last parsed value in place, which is null on a fresh
		// object.
		if ( endDate != null && ! endDate.isEmpty() )
		{
			endDateInlocaldate = LocalDate.parse( endDate );
		}
		return endDateInlocaldate;
	}

	public String getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public String getPeriod()
	{
		try
		{
			// Short month name, unpadded day and four-digit year for each date, joined by " - ".
			DateTimeFormatter df = DateTimeFormatter.ofPattern( "MMM d yyyy" );
			period = getStartDateInlocaldate().format( df ) + " - " + getEndDateInlocaldate().format( df );
		}
		catch ( Exception exc )
		{
			// Any failure, such as an unparseable or missing date, falls back to the raw strings
			// with one space between. Because these getters do not map null, a missing date shows
			// as the text "null".
			exc.printStackTrace();
			period = getStartDate() + " " + getEndDate();
		}
		return period;
	}

	public Sport getSport()
	{
		return sport;
	}

	public String getStartDate()
	{
		return startDate;
	}

	public LocalDate getStartDateInlocaldate()
	{
		// Same parsing rule as getEndDateInlocaldate, applied to startDate.
		if ( startDate != null && ! startDate.isEmpty() )
		{
			startDateInlocaldate = LocalDate.parse( startDate );
		}
		return startDateInlocaldate;
	}

	public String getTournamentId()
	{
		return tournamentId;
	}

	public String getYear()
	{
		return year;
	}

	@Override
	public int hashCode()
	{
		// Seeds with 1 and appends each non-null field. The nested sport, competition and category
		// contribute their own hashCode values.
		HashCodeBuilder hcb = new HashCodeBuilder();
		int hash = 1;
		hcb.append( hash );
		if ( tournamentId != null )
		{
			hcb.append( tournamentId );
		}
		if ( competitionId != null )
		{
			hcb.append( competitionId );
		}
		if ( id != null )
		{
			hcb.append( id );
		}
		if ( startDate != null )
		{
			hcb.append( startDate );
		}
		if ( name != null )
		{
			hcb.append( name );
		}
		if ( year != null )
		{
			hcb.append( year );
		}
		if ( endDate != null )
		{
			hcb.append( endDate );
		}
		if ( sport != null )
		{
			hcb.append( sport );
		}
		if ( competition != null )
		{
			hcb.append( competition );
		}
		if ( category != null )
		{
			hcb.append( category );
		}
		return hcb.toHashCode();
	}

	public void setCategory( Category category )
	{
		this.category = category;
	}

	public void setCompetition( Competition competition )
	{
		this.competition = competition;
	}

	public void setCompetitionId( String competitionId )
	{
		this.competitionId = competitionId;
	}

	public void setEndDate( String endDate )
	{
		this.endDate = endDate;
	}

	public void setId( String id )
	{
		this.id = id;
	}

	public void setName( String name )
	{
		this.name = name;
	}

	public void setSport( Sport sport )
	{
		this.sport = sport;
	}

	public void setStartDate( String startDate )
	{
		this.startDate = startDate;
	}

	public void setTournamentId( String tournamentId )
	{
		this.tournamentId = tournamentId;
	}

	public void setYear( String year )
	{
		this.year = year;
	}

	@Override
	public void writeToParcel( Parcel dest, int flags )
	{
		// The order must match the Parcel constructor. The derived dates and period are left out
		// and are rebuilt from the strings after unparcelling.
		dest.writeValue( id );
		dest.writeValue( name );
		dest.writeValue( startDate );
		dest.writeValue( endDate );
		dest.writeValue( year );
		dest.writeValue( tournamentId );
		dest.writeValue( competitionId );
		dest.writeValue( category );
		dest.writeValue( competition );
		dest.writeValue( sport );
	}
}
