/*
 * Holds one group from the JSON, with its standings, teams and competitors lists and a few
 * identifying fields, and carries it across Android Parcels. The Parcel constructor reads back in
 * the order writeToParcel writes. hashCode folds each list into one number through the
 * package-private helpers, which use the same 31-based fold as List.hashCode. equals compares the
 * lists directly.
 */
package tv.pdc.pdclib.database.entities.obraria;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Group implements Parcelable
{
	public static final Creator<Group> CREATOR = new Creator<Group>()
	{
		@Override
		public Group createFromParcel( Parcel in )
		{
			return new Group( in );
		}

		@Override
		public Group[] newArray( int size )
		{
			return new Group[size];
		}
	};

	/**
	 * Both lists start empty, so the Parcel constructor can read into them. A setter may still
	 * replace them with null, which the hash helpers allow.
	 */
	@Expose
	@SerializedName( "standings" )
	private List<TeamStanding> teamStandings = new ArrayList<>();
	@Expose
	@SerializedName( "teams" )
	private List<Team> teams = new ArrayList<>();
	/**
	 * Unlike the two lists above, this one starts as null, and null stays distinct from an empty
	 * list in both equals and hashCode.
	 */
	@Expose
	@SerializedName( "competitors" )
	private List<Competitor> competitors = null;
	@Expose
	@SerializedName( "id" )
	private String id;
	@Expose
	@SerializedName( "name" )
	private String name;
	@Expose
	@SerializedName( "group_name" )
	private String groupName;
	@Expose
	@SerializedName( "max_rounds" )
	private Integer maxRounds;

	public Group()
	{
		super();
	}

	/**
	 * readList appends into the teamStandings and teams lists made by the field initialisers
	 * rather than creating new ones. The reading order must stay in step with writeToParcel.
	 */
	@SuppressWarnings( "unchecked" )
	protected Group( Parcel in )
	{
		id = ( String ) in.readValue( Integer.class.getClassLoader() );
		name = ( String ) in.readValue( String.class.getClassLoader() );
		groupName = ( String ) in.readValue( String.class.getClassLoader() );
		in.readList( teamStandings, TeamStanding.class.getClassLoader() );
		in.readList( teams, Team.class.getClassLoader() );
		maxRounds = ( Integer ) in.readValue( Integer.class.getClassLoader() );
		// competitors starts out null, so it is read as a new list (null when none was written)
		competitors = in.readArrayList( Competitor.class.getClassLoader() );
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
		if ( ! ( other instanceof Group ) )
		{
			return false;
		}
		Group rhs = ( Group ) other;
		// teams, maxRounds and competitors take part in equality as well.
		return new EqualsBuilder().append( id, rhs.id ).append( groupName, rhs.groupName ).append( teamStandings, rhs.teamStandings ).append( name, rhs.name ).append( teams, rhs.teams ).append( maxRounds, rhs.maxRounds ).append( competitors, rhs.competitors ).isEquals();
	}

	/**
	 * Folds the competitors into one int: starting at 1, each element gives 31 * hash + its hash.
	 * So two competitors a and b give 31 * (31 + a) + b, and a null or empty list gives 1.
	 */
	int getCompetitorHashCode()
	{
		int hashCode = 1;
		if ( competitors != null )
		{
			for ( Competitor competitor : competitors )
			{
				hashCode = 31 * hashCode + competitor.hashCode();
			}
		}
		return hashCode;
	}

	public List<Competitor> getCompetitors()
	{
		return competitors;
	}

	public String getGroupName()
	{
		return groupName;
	}

	/**
	 * Returns empty text for a null id, while the other getters return fields as stored.
	 */
	public String getId()
	{
		if ( id == null )
		{
			return "";
		}
		return id;
	}

	public Integer getMaxRounds()
	{
		return maxRounds;
	}

	public String getName()
	{
		return name;
	}

	/**
	 * Same fold as getCompetitorHashCode, over teamStandings.
	 */
	int getResultsHashCode()
	{
		int hashCode = 1;
		if ( teamStandings != null )
		{
			for ( TeamStanding teamStanding : teamStandings )
			{
				hashCode = 31 * hashCode + teamStanding.hashCode();
			}
		}
		return hashCode;
	}

	/**
	 * Same fold as getCompetitorHashCode, over teams.
	 */
	int getTeamHashCode()
	{
		int hashCode = 1;
		if ( teams != null )
		{
			for ( Team team : teams )
			{
				hashCode = 31 * hashCode + team.hashCode();
			}
		}
		return hashCode;
	}

	public List<TeamStanding> getTeamStandings()
	{
		return teamStandings;
	}

	public List<Team> getTeams()
	{
		return teams;
	}

	@Override
	public int hashCode()
	{
		// Seeds with 1 and appends only values that are present. An empty teamStandings or teams
		// list adds nothing, just like a null one, while an empty competitors list adds the fold's
		// starting value 1.
		HashCodeBuilder hcb = new HashCodeBuilder();
		int hash = 1;
		hcb.append( hash );
		if ( id != null )
		{
			hcb.append( id );
		}
		if ( groupName != null )
		{
			hcb.append( groupName );
		}
		if ( teamStandings != null && teamStandings.size() > 0 )
		{
			hcb.append( getResultsHashCode() );
		}
		if ( teams != null && teams.size() > 0 )
		{
			hcb.append( getTeamHashCode() );
		}
		if ( name != null )
		{
			hcb.append( name );
		}
		if ( maxRounds != null )
		{
			hcb.append( maxRounds );
		}
		if ( competitors != null )
		{
			hcb.append( getCompetitorHashCode() );
		}
		return hcb.toHashCode();
	}

	public void setCompetitors( List<Competitor> competitors )
	{
		this.competitors = competitors;
	}

	public void setGroupName( String groupName )
	{
		this.groupName = groupName;
	}

	public void setId( String id )
	{
		this.id = id;
	}

	public void setMaxRounds( Integer maxRounds )
	{
		this.maxRounds = maxRounds;
	}

	public void setName( String name )
	{
		this.name = name;
	}

	public void setTeamStandings( List<TeamStanding> teamStandings )
	{
		this.teamStandings = teamStandings;
	}

	public void setTeams( List<Team> teams )
	{
		this.teams = teams;
	}

	/**
	 * Each list goes through writeList, which writes every element with writeValue. The order must
	 * match the Parcel constructor.
	 */
	@Override
	public void writeToParcel( Parcel dest, int flags )
	{
		dest.writeValue( id );
		dest.writeValue( name );
		dest.writeValue( groupName );
		dest.writeList( teamStandings );
		dest.writeList( teams );
		dest.writeValue( maxRounds );
		dest.writeList( competitors );
	}
}
