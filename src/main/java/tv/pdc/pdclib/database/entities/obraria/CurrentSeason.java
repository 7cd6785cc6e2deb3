/*
 * Holds one season's JSON fields as Gson maps them and carries them across Android Parcels, with
 * getters that turn nulls into empty strings or FALSE. The ISO date strings are parsed into
 * LocalDate fields on each read. getPeriod formats those dates into a label, and getSessionStatus
 * compares them with today's date. writeToParcel and the Parcel constructor handle the same eight
 * fields in the same order, and equals and hashCode cover those same eight fields.
 */
package tv.pdc.pdclib.database.entities.obraria;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.support.StringUtils;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

import org.threeten.bp.LocalDate;

import org.threeten.bp.format.DateTimeFormatter;

public class CurrentSeason implements Parcelable
{
	/**
	 * Android calls this to rebuild instances through the protected Parcel constructor, and to
	 * size arrays of them.
	 */
	public static final Creator<CurrentSeason> CREATOR = new Creator<CurrentSeason>()
	{
		@Override
		public CurrentSeason createFromParcel( Parcel in )
		{
			return new CurrentSeason( in );
		}

		@Override
		public CurrentSeason[] newArray( int size )
		{
			return new CurrentSeason[size];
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
	@SerializedName( "has_standings" )
	private Boolean hasStandings;
	@Expose
	@SerializedName( "matches_count" )
	private Integer matchesCount;
	@Expose
	@SerializedName( "results_count" )
	private Integer resultsCount;

	public CurrentSeason()
	{
	}

	/**
	 * Must read in exactly the order writeToParcel writes: id, name, startDate, endDate, year,
	 * hasStandings, matchesCount, resultsCount. Nulls come back as null because readValue pairs
	 * with writeValue.
	 */
	protected CurrentSeason( Parcel in )
	{
		id = ( String ) in.readValue( String.class.getClassLoader() );
		name = ( String ) in.readValue( String.class.getClassLoader() );
		startDate = ( String ) in.readValue( String.class.getClassLoader() );
		endDate = ( String ) in.readValue( String.class.getClassLoader() );
		year = ( String ) in.readValue( String.class.getClassLoader() );
		hasStandings = ( Boolean ) in.readValue( Boolean.class.getClassLoader() );
		matchesCount = ( Integer ) in.readValue( Integer.class.getClassLoader() );
		resultsCount = ( Integer ) in.readValue( Integer.class.getClassLoader() );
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
		if ( ! ( other instanceof CurrentSeason ) )
		{
			return false;
		}
		CurrentSeason rhs = ( CurrentSeason ) other;
		// The identifying strings, hasStandings and the two counts all take part in equality, to
		// match hashCode.
		return new EqualsBuilder().append( id, rhs.id ).append( startDate, rhs.startDate ).append( name, rhs.name ).append( year, rhs.year ).append( endDate, rhs.endDate ).append( hasStandings, rhs.hasStandings ).append( matchesCount, rhs.matchesCount ).append( resultsCount, rhs.resultsCount ).isEquals();
	}

	public String getEndDate()
	{
		return StringUtils.nullToEmpty( endDate );
	}

	/**
	 * Parses endDate as an ISO yyyy-MM-dd string on every call, and malformed text throws from
	 * LocalDate.parse. A null or empty string skips parsing and returns the value stored last,
	 * which is null on a fresh object.
	 */
	public LocalDate getEndDateInlocaldate()
	{
		if ( endDate != null && ! endDate.isEmpty() )
		{
			endDateInlocaldate = LocalDate.parse( endDate );
		}
		return endDateInlocaldate;
	}

	/**
	 * Returns TRUE only for a positive count; a null, zero or negative count gives FALSE.
	 */
	public Boolean getHasMatches_count()
	{
		if ( matchesCount != null && matchesCount > 0 )
		{
			return Boolean.TRUE;
		}
		return Boolean.FALSE;
	}

	/**
	 * Same rule as getHasMatches_count, applied to resultsCount.
	 */
	public Boolean getHasResultCount()
	{
		if ( resultsCount != null && resultsCount > 0 )
		{
			return Boolean.TRUE;
		}
		return Boolean.FALSE;
	}

	public Boolean getHasStandings()
	{
		// A missing has_standings value reads as FALSE rather than null.
		if ( hasStandings == null )
		{
			return Boolean.FALSE;
		}
		return hasStandings;
	}

	public String getId()
	{
		return StringUtils.nullToEmpty( id );
	}

	public Integer getMatchesCount()
	{
		return matchesCount;
	}

	public String getName()
	{
		return StringUtils.nullToEmpty( name );
	}

	public String getPeriod()
	{
		try
		{
			// The pattern gives a short month name, an unpadded day and a four-digit year for each
			// date, joined by " - ". Month names follow the default locale.
			DateTimeFormatter df = DateTimeFormatter.ofPattern( "MMM d yyyy" );
			period = getStartDateInlocaldate().format( df ) + " - " + getEndDateInlocaldate().format( df );
		}
		catch ( Exception exc )
		{
			// Any failure lands here, whether a date string is unparseable or missing (a missing
			// one leaves a null LocalDate to format). The fallback joins the raw strings with one
			// space, and nullToEmpty turns missing ones into empty text.
			exc.printStackTrace();
			period = getStartDate() + " " + getEndDate();
		}
		return period;
	}

	public Integer getResultsCount()
	{
		return resultsCount;
	}

	public SESSION_STATUS getSessionStatus()
	{
		// Both dates must parse, because a null date makes the comparisons throw. Both ends are
		// inclusive, so a today equal to the start or the end date is CURRENT.
		LocalDate currentDate = LocalDate.now();

		if ( ( currentDate.isAfter( getStartDateInlocaldate() ) && currentDate.isBefore( getEndDateInlocaldate() ) ) || currentDate.isEqual( getStartDateInlocaldate() ) || currentDate.isEqual( getEndDateInlocaldate() ) )
		{
			return SESSION_STATUS.CURRENT;
		}

		// Only a day before the start is FUTURE, and any other day not caught above falls through
		// to PAST.
		if ( currentDate.isBefore( getStartDateInlocaldate() ) )
		{
			return SESSION_STATUS.FUTURE;
		}

		return SESSION_STATUS.PAST;
	}

	public String getStartDate()
	{
		return StringUtils.nullToEmpty( startDate );
	}

	public LocalDate getStartDateInlocaldate()
	{
		if ( startDate != null && ! startDate.isEmpty() )
		{
			startDateInlocaldate = LocalDate.parse( startDate );
		}
		return startDateInlocaldate;
	}

	public String getYear()
	{
		return StringUtils.nullToEmpty( year );
	}

	/**
	 * Seeds the builder with 1 and then appends the hash of each non-null field, in a different
	 * order from equals. Objects that are equal have the same nulls, so they append the same
	 * values and hash alike.
	 */
	@Override
	public int hashCode()
	{
		HashCodeBuilder hcb = new HashCodeBuilder();
		int hash = 1;
		hcb.append( hash );
		if ( id != null )
		{
			hcb.append( id.hashCode() );
		}
		if ( startDate != null )
		{
			hcb.append( startDate.hashCode() );
		}
		if ( name != null )
		{
			hcb.append( name.hashCode() );
		}
		if ( year != null )
		{
			hcb.append( year.hashCode() );
		}
		if ( endDate != null )
		{
			hcb.append( endDate.hashCode() );
		}
		if ( hasStandings != null )
		{
			hcb.append( hasStandings.hashCode() );
		}
		if ( matchesCount != null )
		{
			hcb.append( matchesCount.hashCode() );
		}
		if ( resultsCount != null )
		{
			hcb.append( resultsCount.hashCode() );
		}
		return hcb.toHashCode();
	}

	public void setEndDate( String endDate )
	{
		this.endDate = endDate;
	}

	public void setHasStandings( Boolean hasStandings )
	{
		this.hasStandings = hasStandings;
	}

	public void setId( String id )
	{
		this.id = id;
	}

	public void setMatchesCount( Integer matchesCount )
	{
		this.matchesCount = matchesCount;
	}

	public void setName( String name )
	{
		this.name = name;
	}

	public void setResultsCount( Integer resultsCount )
	{
		this.resultsCount = resultsCount;
	}

	public void setStartDate( String startDate )
	{
		this.startDate = startDate;
	}

	public void setYear( String year )
	{
		this.year = year;
	}

	/**
	 * The order must match the Parcel constructor. The derived dates and period are not written;
	 * after unparcelling they are rebuilt from the strings.
	 */
	@Override
	public void writeToParcel( Parcel dest, int flags )
	{
		dest.writeValue( id );
		dest.writeValue( name );
		dest.writeValue( startDate );
		dest.writeValue( endDate );
		dest.writeValue( year );
		dest.writeValue( hasStandings );
		dest.writeValue( matchesCount );
		dest.writeValue( resultsCount );
	}

	/**
	 * Where today's date falls relative to the season's start and end, as decided by
	 * getSessionStatus.
	 */
	public enum SESSION_STATUS
	{
		PAST, CURRENT, FUTURE;
	}
}
