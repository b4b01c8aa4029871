package th.co.veltetor.nmlprodelivery.entities;

/**
 * A customer as the jobs name it: the job's customer id and customer name.
 */
public class Customer {
    private int id;
    private String name;

    public Customer(JobDetail jobDetail) {
        this.id = jobDetail.getCustomerId();
        this.name = jobDetail.getCustomerName();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Two customers are equal when their ids are equal; the name is not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final Customer that = (Customer) o;
        return id == that.id;
    }

    /**
     * The id itself, so selection keys made from hashCode are customer ids.
     */
    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return "Customer{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}
