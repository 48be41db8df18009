/*
 * Holds one record as plain mutable String properties, each paired with a getter that returns the
 * field and a setter that overwrites it. No setter validates, trims or converts its input, so
 * values such as counts, ratings, months and years stay text and must be parsed by callers. Every
 * field starts as null, and a getter returns null until its setter is called.
 */
package dalletix.com.Utils;

public class Gettersetter
{
    /**
     * cvv, Number, Month and Year are kept as text, so a value like "07" keeps its leading zero
     * through a set and get round trip.
     */
    private String cvv;
    private String Number;
    private String Month;
    private String Year;
    private String Thubnail;
    private String ExperinceId;
    private String Commentcount;
    private String strhome;
    private String Date;
    private String vanue;
    private String Filevideo;
    private String Rating;
    private String Description;
    private String Tag;
    /**
     * Likecount, Dislikecount and Ratecount are text, so raising a count means parsing and
     * rewriting it, e.g. Integer.parseInt("4") + 1 gives 5, stored back as "5".
     */
    private String Likecount;
    private String Dislikecount;
    /**
     * like_status and followstatus accept any string; no list of allowed values is enforced.
     */
    private String like_status;
    private String Eventid;
    private String Ratecount;
    private String Email;
    private String Label;
    private String otherid;
    private String followstatus;
    private String lastname;
    private String strimage;
    private String strName;
    /**
     * Each id field is independent; setting one never changes another.
     */
    private String Id;
    private String strtittle;
    private String strPeriod;

    public String getcvv()
    {
        return cvv;
    }
    public void setcvv(String cvv)
    {
        this.cvv =cvv;
    }

    public String getNumber()
    {
        return Number;
    }
    public void setNumber(String Number)
    {
        this.Number =Number;
    }

    public String getMonth()
    {
        return Month;
    }
    public void setMonth(String Month)
    {
        this.Month =Month;
    }

    public String getYear()
    {
        return Year;
    }
    public void setYear(String Year)
    {
        this.Year =Year;
    }

    public String getThubnail()
    {
        return Thubnail;
    }
    public void setThubnail(String Thubnail)
    {
        this.Thubnail =Thubnail;
    }

    public String getExperinceId()
    {
        return ExperinceId;
    }
    public void setExperinceId(String ExperinceId)
    {
        this.ExperinceId =ExperinceId;
    }

    public String getCommentcount()
    {
        return Commentcount;
    }
    public void setCommentcount(String Commentcount)
    {
        this.Commentcount =Commentcount;
    }

    public String getStrhome()
    {
        return strhome;
    }
    /**
     * Strhome and strhome are different identifiers in Java, so the value is stored in the field
     * strhome.
     */
    public void setStrhome(String Strhome)
    {
        this.strhome =Strhome;
    }

    /**
     * Date is a String, not java.util.Date, and no format is checked on set.
     */
    public String getDate()
    {
        return Date;
    }
    public void setDate(String Date)
    {
        this.Date =Date;
    }

    public String getVanue()
    {
        return vanue;
    }
    public void setVanue(String Vanue)
    {
        this.vanue =Vanue;
    }

    public String getFilevideo()
    {
        return Filevideo;
    }
    public void setFilevideo(String Filevideo)
    {
        this.Filevideo =Filevideo;
    }

    public String getRating()
    {
        return Rating;
    }
    /**
     * The parameter is named Rati; its value ends up in Rating and is read back through getRating.
     */
    public void setRating(String Rati)
    {
        this.Rating =Rati;
    }

    public String getDescription()
    {
        return Description;
    }
    public void setDescription(String Description)
    {
        this.Description =Description;
    }

    public String getTag()
    {
        return Tag;
    }
    public void setTag(String Tag)
    {
        this.Tag =Tag;
    }

    /**
     * Passing null clears the count; getLikecount then returns null rather than zero.
     */
    public String getLikecount()
    {
        return Likecount;
    }
    public void setLikecount(String Likecount)
    {
        this.Likecount =Likecount;
    }

    public String getDislikecount()
    {
        return Dislikecount;
    }
    public void setDislikecount(String Dislikecount)
    {
        this.Dislikecount =Dislikecount;
    }

    public String getLike_status()
    {
        return like_status;
    }
    public void setLike_status(String Like_status)
    {
        this.like_status =Like_status;
    }

    public String getEventid()
    {
        return Eventid;
    }
    public void setEventid(String Eventid)
    {
        this.Eventid =Eventid;
    }

    public String getRatecount()
    {
        return Ratecount;
    }
    public void setRatecount(String Ratecount)
    {
        this.Ratecount =Ratecount;
    }

    public String getEmail()
    {
        return Email;
    }
    public void setEmail(String Email)
    {
        this.Email =Email;
    }

    public String getLabel()
    {
        return Label;
    }
    public void setLabel(String Label)
    {
        this.Label =Label;
    }

    public String getOtherid()
    {
        return otherid;
    }
    public void setOtherid(String Otherid)
    {
        this.otherid =Otherid;
    }

    public String getFollowstatus()
    {
        return followstatus;
    }
    public void setFollowstatus(String Followstatus)
    {
        this.followstatus =Followstatus;
    }

    public String getLastname()
    {
        return lastname;
    }
    public void setLastname(String Lastname)
    {
        this.lastname =Lastname;
    }

    public String getStrimage()
    {
        return strimage;
    }
    public void setStrimage(String Strimage)
    {
        this.strimage =Strimage;
    }

    public String getStrName()
    {
        return strName;
    }
    public void setStrName(String StrName)
    {
        this.strName =StrName;
    }

    /**
     * Returns the very reference given to setId; Strings are immutable, so it cannot change behind
     * the caller.
     */
    public String getId()
    {
        return Id;
    }
    public void setId(String Id)
    {
        this.Id =Id;
    }
    /**
     * strtittle and strName are separate fields; setting one leaves the other as it was.
     */
    public String getStrtittle()
    {
        return strtittle;
    }
    public void setStrtittle(String Strtittle)
    {
        this.strtittle =Strtittle;
    }
    /**
     * Returns null until setStrPeriod is called, since strPeriod has no initial value.
     */
    public String getStrPeriod()
    {
        return strPeriod;
    }
    public void setStrPeriod(String StrPeriod)
    {
        this.strPeriod =StrPeriod;
    }
}
