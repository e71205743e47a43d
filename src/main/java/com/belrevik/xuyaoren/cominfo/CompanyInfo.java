/*
 * Plain holder for one company's profile strings, filled through setters and read back through
 * getters. Every field starts null, and no setter checks or converts its value. Only some fields
 * have getters: the English fields and details such as fax, license, bank and tax number can be
 * written but not read back here. The value written by setSize is read through getScale, and name
 * and companyName are two separate fields.
 */
package com.belrevik.xuyaoren.cominfo;

/**
 * 企业公用信息类
 * @see CompanyActivity
 */
public class CompanyInfo
{
    /**
     * Field order has no meaning: each setter writes exactly one field.
     */
    private String name;
  
    private String nature;
    /**
     * Written by setSize but exposed only through getScale.
     */
    private String size;
    private String address;
    private String phone;
    private String email;
    private String website;
    private String contact;
    private String region;
    private String founded;
    private String description;
    private String industry;
    private String fax;
    private String zipCode;
    private String license;
    private String legalPerson;
    private String capital;
    private String employees;
    private String qq;
    private String bank;
    private String account;
    private String taxNumber;
    private String mainProducts;
    private String honors;
    private String remark;
    private String logo;
    /**
     * Separate from name; setting one leaves the other untouched, so callers must choose which one
     * they read.
     */
    private String companyName;
    private String province;
    private String city;

    /**
     * Leaves every field null until setters run.
     */
    public CompanyInfo()
    {
    }

    /**
     * The English fields are declared below these setters, which Java allows inside a class body.
     */
    public void setEnglishName(String englishName)
    {
        this.englishName = englishName;
    }

    public void setEnglishNature(String englishNature)
    {
        this.englishNature = englishNature;
    }

    /**
     * English counterparts of the main fields; none has a getter here, so their values are never
     * read inside this class.
     */
    private String englishName;
    private String englishNature;
    private String englishContact;
    private String englishPhone;
    private String englishEmail;
    private String englishWebsite;
    private String englishDescription;
    private String englishIndustry;
    private String englishRegion;
    private String englishRemark;
    private String englishFax;

    public void setEnglishContact(String englishContact)
    {
        this.englishContact = englishContact;
    }

    public void setEnglishPhone(String englishPhone)
    {
        this.englishPhone = englishPhone;
    }

    public void setEnglishEmail(String englishEmail)
    {
        this.englishEmail = englishEmail;
    }

    public void setEnglishWebsite(String englishWebsite)
    {
        this.englishWebsite = englishWebsite;
    }

    public void setEnglishDescription(String englishDescription)
    {
        this.englishDescription = englishDescription;
    }

    public void setEnglishIndustry(String englishIndustry)
    {
        this.englishIndustry = englishIndustry;
    }

    public void setEnglishRegion(String englishRegion)
    {
        this.englishRegion = englishRegion;
    }

    public void setEnglishRemark(String englishRemark)
    {
        this.englishRemark = englishRemark;
    }

    public void setEnglishFax(String englishFax)
    {
        this.englishFax = englishFax;
    }

    /**
     * Getters return the stored reference as is, so null means the setter was never called or was
     * given null.
     */
    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getNature()
    {
        return nature;
    }

    public void setNature(String nature)
    {
        this.nature = nature;
    }

    public String getAddress()
    {
        return address;
    }

    /**
     * Stores into size; there is no getSize, so read it back with getScale.
     */
    public void setSize(String size)
    {

        this.size = size;
    }

    public String getPhone()
    {
        return phone;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public String getEmail()
    {
        return email;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public String getWebsite()
    {
        return website;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public String getContact()
    {
        return contact;
    }

    public void setWebsite(String website)
    {
        this.website = website;
    }

    public String getRegion()
    {
        return region;
    }

    public void setContact(String contact)
    {
        this.contact = contact;
    }

    /**
     * founded has both a getter and a setter, though the setter sits further down.
     */
    public String getFounded()
    {
        return founded;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setIndustry(String industry)
    {
        this.industry = industry;
    }

    public void setRegion(String region)
    {
        this.region = region;
    }

    public void setFounded(String founded)
    {
        this.founded = founded;
    }

    /**
     * From setFax through setLogo, these setters have no matching getters in this class.
     */
    public void setFax(String fax)
    {
        this.fax = fax;
    }

    public void setZipCode(String zipCode)
    {
        this.zipCode = zipCode;
    }

    public void setLicense(String license)
    {
        this.license = license;
    }

    public void setLegalPerson(String legalPerson)
    {
        this.legalPerson = legalPerson;
    }

    public void setCapital(String capital)
    {
        this.capital = capital;
    }

    public void setEmployees(String employees)
    {
        this.employees = employees;
    }

    public void setQq(String qq)
    {
        this.qq = qq;
    }

    public void setBank(String bank)
    {
        this.bank = bank;
    }

    public void setAccount(String account)
    {
        this.account = account;
    }

    public void setTaxNumber(String taxNumber)
    {
        this.taxNumber = taxNumber;
    }

    public void setMainProducts(String mainProducts)
    {
        this.mainProducts = mainProducts;
    }

    public void setHonors(String honors)
    {
        this.honors = honors;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public void setLogo(String logo)
    {
        this.logo = logo;
    }

    public String getCompanyName()
    {
        return companyName;
    }

    public void setCompanyName(String companyName)
    {
        this.companyName = companyName;
    }

    public String getIndustry()
    {
        return industry;
    }

    /**
     * Returns the value stored by setSize.
     */
    public String getScale()
    {
        return size;
    }

    /**
     * province and city are plain independent strings; nothing links them or checks that the city
     * lies in the province.
     */
    public String getProvince()
    {
        return province;
    }

    public void setProvince(String province)
    {
        this.province = province;
    }

    public String getCity()
    {
        return city;
    }

    public void setCity(String city)
    {
        this.city = city;
    }
}
